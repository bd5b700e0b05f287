/*
 * Feeds call records into a RecyclerView. updateCallRecords swaps in a whole new list and redraws
 * every row. onBindViewHolder then fills one recycled row from the record at its position. Holder
 * keeps only the inflated row binding, so every bind sets the row's state again.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CallListItemBinding
import com.eldevex.common.utils.DateUtils
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord

/**
 * The call list: per call its icon (received, missed or outgoing), time, number and whether it has
 * been sent yet; a tap is handed to onClick.
 */
class CallRecordAdapter(private val onClick: (CallRecord) -> Unit) : RecyclerView.Adapter<CallRecordAdapter.Holder>() {

    private var callRecords: List<CallRecord> = listOf()

    class Holder(val binding: CallListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list itself, not a copy, and redraws all rows because no per-item changes
     * are tracked.
     */
    fun updateCallRecords(callRecords: List<CallRecord>) {
        this.callRecords = callRecords
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CallListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = callRecords[position]
        // Type is tested before status, so an outgoing call always shows the made icon, even when
        // its status is MISSED.
        holder.binding.callIcon.setImageResource(
            when {
                record.type == CallRecord.CallRecordType.OUTGOING -> R.drawable.ic_call_made
                record.status == CallRecord.CallRecordStatus.MISSED -> R.drawable.ic_call_missed
                else -> R.drawable.ic_call_received
            }
        )
        holder.binding.calledAtLabel.text = DateUtils.formatDateAndTime(record.callAt)
        holder.binding.phoneNumberLabel.text = record.phoneNumber
        // Only NEW counts as unsent; every other export status is labelled sent.
        holder.binding.statusLabel.setText(
            if (record.callRecordExportStatus == CallRecord.CallRecordExportStatus.NEW) R.string.call_status_new else R.string.call_status_sent
        )
        // Set again on every bind, so a recycled row reports the record it now shows, not the one
        // it held before.
        holder.binding.root.setOnClickListener { onClick(record) }
    }

    override fun getItemCount() = callRecords.size
}
