/*
 * Binds a list of organisations to rows that are a single TextView each, and calls back with the
 * organisation that is tapped.
 */
package organization.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.phonecentral.R
import com.eldevex.provider.internal.model.organization.Organization

/**
 * The organisation list: one row with its name per organisation; a tap chooses it.
 */
class VenueListAdapter(private val onClick: (Organization) -> Unit) : RecyclerView.Adapter<VenueListAdapter.Holder>() {

    var items: List<Organization> = listOf()
        set(value) {
            field = value
            // Any assignment redraws every row. There is no diffing, so even replacing the list
            // with equal content rebinds all rows.
            notifyDataSetChanged()
        }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.venue_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val organization = items[position]
        holder.name.text = organization.name
        /**
         * The listener is set again on every bind, so a recycled row reports the organisation it
         * now shows, not the one it showed before.
         */
        holder.name.setOnClickListener { onClick(organization) }
    }

    override fun getItemCount() = items.size
}
