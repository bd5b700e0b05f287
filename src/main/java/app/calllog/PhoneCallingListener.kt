/*
 * Watches the phone's call state while call tracking is enabled, turns each number's state changes
 * into received or missed call records saved through background tasks, and keeps an ongoing status
 * notification current. Event-bus subscribers registered at construction restart listening when
 * the tracking setting changes, stop it on logout, and stop it on reset. startListening registers
 * with the TelephonyManager and schedules a repeating refreshStatus task; stopListening undoes
 * both and removes the notification. Per-number call progress lives in callStates, which
 * onCallStateChanged fills and empties as records are saved.
 */
package app.calllog

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.callback.Callback
import app.callback.ItemLoader
import com.eldevex.common.utils.DateUtils2
import com.eldevex.common.utils.StringHelper
import com.eldevex.common.utils.Task
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.interfaces.services.TaskService
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import app.results.AccountLogoutEvent
import app.results.PhoneTrackingChangedEvent as PhoneTrackingSettingChangeEvent
import app.results.ResetApplicationEvent
import contracts.CallRecordService
import services.NetworkService
import services.PhoneCallingService
import contracts.UserPreferenceService
import utils.BitmapCompat
import compat.ColorCompat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * As a PhoneStateListener it receives onCallStateChanged once registered in startListening; as a
 * PhoneCallingService its start() restarts listening from scratch.
 */
class PhoneCallingListener(
    private val context: Context,
    private val networkService: NetworkService,
    private val taskService: TaskService,
    private val userPreferenceService: UserPreferenceService,
    private val androidPermissionService: CallLogPermissionHelper,
    private val callRecordService: CallRecordService,
    eventBusService: ItemLoader
) : PhoneStateListener(), PhoneCallingService {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val telephonyManager = context.getSystemService(
        Context.TELEPHONY_SERVICE) as TelephonyManager
    /**
     * Keeps startListening from registering twice, and tells refreshStatus whether to show a
     * status or cancel the notification.
     */
    private var listening = false
    /**
     * Sum of hashes of the last status posted; null means nothing is shown, so the next status is
     * always posted.
     */
    private var lastNotifiedState: Int? = null
    val accountLogoutEventSubscriber = Callback<AccountLogoutEvent> {
        stopListening()
    }

    /**
     * Stopping first is needed because startListening returns at once while listening is still
     * true, so the new setting would otherwise be ignored.
     */
    val phoneTrackingSettingChangeEventSubscriber = Callback<PhoneTrackingSettingChangeEvent> {
        stopListening()
        startListening()
    }


    /**
     * Reports isDone as true unconditionally; on reset it adds the two listener subscribers to the
     * bus again via addCallback and stops listening.
     */
    class ResetSubscriber(
        private val eventBus: ItemLoader, private val phoneCallingListener: PhoneCallingListener,
    ) : Callback<ResetApplicationEvent> {

        override fun isDone(): Boolean {
            return true
        }

        override fun onCallback(
            resetApplicationEvent: ResetApplicationEvent
        ) {
            eventBus.addCallback(phoneCallingListener.phoneTrackingSettingChangeEventSubscriber);
            eventBus.addCallback(phoneCallingListener.accountLogoutEventSubscriber);
            phoneCallingListener.stopListening();
        }

    }


    /**
     * Runs after the subscriber properties above are initialized, so non-null callbacks are passed
     * to fetch.
     */
    init {
        eventBusService.fetch(
            PhoneTrackingSettingChangeEvent::class.java,
            true,
            phoneTrackingSettingChangeEventSubscriber
        );
        eventBusService.fetch(
            AccountLogoutEvent::class.java,
            true,
            accountLogoutEventSubscriber
        );
        eventBusService.fetch(
            ResetApplicationEvent::class.java,
            true,
            ResetSubscriber(eventBusService, this)
        );


    }

    /**
     * Keyed by phone number; an entry is created on ringing or on off-hook for an unseen number
     * and removed once its record is queued.
     */
    private val callStates = ConcurrentHashMap<String, CallData>()
    private val notificationId = 1196143094

    /**
     * callAt defaults to the moment the entry is created, so it is the time the call was first
     * seen ringing or off-hook, not when it ended.
     */
    data class CallData(
        val callType: CallRecord.CallRecordType,
        val callAt: Date = DateUtils2.now(),
        var userOffHook: Boolean = false,
        var callEnd: Boolean = false
    )

    /**
     * Checks in order: listening, then permissions, then internet. For example, listening with
     * permissions but no connection posts the warning with the long explanation; not listening
     * cancels the notification whatever else holds.
     */
    private fun refreshStatus() {
        if (listening) {
            if (hasCallPermissions()) {
                if (networkService.isInternetAvailable()) {
                    showStatusNotification(
                        true,
                        "Przekazywanie połączeń aktywne",
                        "Aplikacji przekazuje numery połączeń do callhub.example",
                        null
                    )
                } else {
                    showStatusNotification(
                        false,
                        "Przekazywanie połączeń nieaktywne",
                        "Brak dostępu do internetu",
                        "Przekazywanie numeru nie może działać poprawnie, gdy urządzenie nie posiada dostępu do internetu"
                    )
                }

            } else {
                showStatusNotification(
                    false,
                    "Przekazywanie połączeń nieaktywne",
                    "Brak uprawnień",
                    "Aplikacji nie może działać poprawnie, gdy nie posiada uprawnień"
                )
            }
        } else {
            cancelNotification()
        }
    }

    /**
     * Both READ_CALL_LOG and READ_PHONE_STATE must be granted; this check is separate from the
     * helper used in startListening.
     */
    private fun hasCallPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Returning here leaves any existing refresh task running, since the cancel below is skipped.
     */
    private fun startListening() {
        if (listening) return
        val taskGroupTag = TaskService.IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE
        // The group is cancelled before the early returns, so a disabled setting or missing
        // permission leaves no refresh task behind.
        taskService.cancelGroup(taskGroupTag)
        if (!userPreferenceService.isPhoneTrackingEnabled()) return
        if (!androidPermissionService.hasCallLogPermissions(context)) return
        listening = true
        telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE)
        refreshStatus()
        // Repeats refreshStatus with an interval value of 3000 so the notification follows
        // permission and connectivity changes while listening.
        taskService.executeInterval(object : Task {
            override fun execute() {
                refreshStatus()

            }


        }, taskGroupTag, "KEEP_CHECKING_PHONE_CALL_LISTENER_STATE", 3000);

    }

    private fun cancelNotification() {
        // Cleared so that the next showStatusNotification call is never skipped as a duplicate.
        lastNotifiedState = null
        notificationManager.cancel(notificationId)
    }

     /**
      * listening is set false before refreshStatus so that refreshStatus cancels the notification
      * instead of posting one.
      */
     fun stopListening() {
        listening = false;
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        refreshStatus()
        taskService.cancelGroup(TaskService.IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE);
    }

    private fun showStatusNotification(
        success: Boolean,
        title: String,
        description: String,
        descriptionLong: String?
    ) {

        // descriptionLong is not part of the key, so two statuses that differ only in it count as
        // the same and the second is not posted.
        val latestState = success.hashCode() +
                title.hashCode() +
                description.hashCode()
        // the same status is already shown
        if (lastNotifiedState == latestState) {
            return
        }
        lastNotifiedState = latestState

        // Notification channels exist only from API 26; below that the channel id passed to the
        // builder is not used for a channel.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "GoOrder_CallingListener",
                "Notify about listening incoming calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }



        val builder = NotificationCompat.Builder(context, "GoOrder_CallingListener")
            .setContentTitle(title)
            .setContentText(description)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLargeIcon(
               BitmapCompat.getBitmap(
                    context,
                    R.mipmap.ic_launcher_round
                )
            )
            .setSmallIcon(if (success) R.drawable.ic_check else R.drawable.ic_warning)
            .setColor(ColorCompat.getColor(context, if (success) R.color.background_main else R.color.common_red))
            .setWhen(System.currentTimeMillis())
        if (descriptionLong != null)
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(descriptionLong)
            )
        // Priority HIGH is applied from API 24 and MAX on older versions.
        if (SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        val notification: Notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Trace for one number: RINGING creates an INCOMING entry; OFFHOOK then sets userOffHook, and
     * the same call saves it as RECEIVED. RINGING then IDLE sets callEnd and saves it as MISSED.
     * OFFHOOK with no entry creates an OUTGOING entry, and a later IDLE saves it as MISSED with
     * the OUTGOING type.
     */
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {

        val stateName = when (state) {
            TelephonyManager.CALL_STATE_IDLE -> "CALL_STATE_IDLE"
            TelephonyManager.CALL_STATE_OFFHOOK -> "CALL_STATE_OFFHOOK"
            TelephonyManager.CALL_STATE_RINGING -> "CALL_STATE_RINGING"
            else -> state.toString()
        }
        Log.d("PhoneCallingListener", "State: $stateName, incomingNumber: $incomingNumber")



        // Runs after logging, so events without a number are still logged but never change
        // callStates.
        if (StringHelper.isEmpty(incomingNumber)) return
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                callStates[incomingNumber!!] = CallData(callType = CallRecord.CallRecordType.INCOMING)
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                // IDLE for a number with no entry does nothing.
                callStates[incomingNumber!!]?.callEnd = true;
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                val callData = callStates[incomingNumber!!];
                if (callData != null)
                    callData.userOffHook = true
                else callStates[incomingNumber] =
                    CallData(callType = CallRecord.CallRecordType.OUTGOING)
            }
        }
        // calls the user picked up are recorded as received
        for (receivedCall in callStates.filter { it.value.userOffHook }) {
            // filter builds a separate map, so removing from callStates inside this loop does not
            // disturb iteration. Received calls are handled before missed ones, so an entry with
            // both flags set is saved once, as received.
            taskService.execute(
                Task {
                    callRecordService.saveCallRecord(
                        receivedCall.value.callAt,
                        receivedCall.key,
                        CallRecord.CallRecordStatus.RECEIVED,
                        receivedCall.value.callType
                    )
                })
            // Removed right after queuing, so the entry is not saved again on the next state
            // change.
            callStates.remove(receivedCall.key)
        }

        // calls that ended without being picked up are recorded as missed
        for (missedCall in callStates.filter { it.value.callEnd }) {
            taskService.execute(
                Task {
                    callRecordService.saveCallRecord(
                        missedCall.value.callAt,
                        missedCall.key,
                        CallRecord.CallRecordStatus.MISSED,
                        missedCall.value.callType
                    )
                })
            // Saving runs inside the queued task, while removal happens right away on the calling
            // thread.
            callStates.remove(missedCall.key)
        }

    }
    /**
     * Unlike the setting subscriber, this restarts even when listening is already active.
     */
    override fun start() {


        stopListening()
        startListening()


    }

    /**
     * Static entry points that forward to the subscribers or save one map entry; the record
     * helpers call saveCallRecord directly instead of through taskService, so they run on the
     * caller's thread.
     */
    companion object {
        @JvmStatic
        fun onAccountLogout(listener: PhoneCallingListener, event: AccountLogoutEvent) =
            listener.accountLogoutEventSubscriber.onCallback(event)

        @JvmStatic
        fun onPhoneTrackingSettingChanged(listener: PhoneCallingListener, event: PhoneTrackingSettingChangeEvent) =
            listener.phoneTrackingSettingChangeEventSubscriber.onCallback(event)

        @JvmStatic
        fun recordReceivedCall(listener: PhoneCallingListener, entry: Map.Entry<String, CallData>) =
            listener.callRecordService.saveCallRecord(entry.value.callAt, entry.key, CallRecord.CallRecordStatus.RECEIVED, entry.value.callType)

        @JvmStatic
        fun recordMissedCall(listener: PhoneCallingListener, entry: Map.Entry<String, CallData>) =
            listener.callRecordService.saveCallRecord(entry.value.callAt, entry.key, CallRecord.CallRecordStatus.MISSED, entry.value.callType)
    }
}
