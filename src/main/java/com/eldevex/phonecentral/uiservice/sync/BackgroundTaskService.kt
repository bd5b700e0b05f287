/*
 * Runs the session's SyncScheduler inside a foreground service. onStartCommand first shows the
 * ongoing notification, then asks the application for the view component and either stops or
 * starts the scheduler once. onDestroy stops the scheduler and drops it, so a later start gets a
 * fresh reference. The notification channel is created while the notification is built, before
 * startForeground posts it.
 */
package com.eldevex.phonecentral.uiservice.sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import contracts.SyncScheduler

/**
 * The foreground service that keeps the session's background sync running (data sync, time sync
 * and the upload of new call records) until it is stopped; without a session it stops at once.
 */
class BackgroundTaskService : Service() {

    private var scheduler: SyncScheduler? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This goes first, even on the stop path, because a service started in the foreground must
        // call startForeground soon after it starts.
        startForeground(NOTIFICATION_ID, notification())
        val component = (application as PhoneCentralApplication).viewComponent()
        if (component == null) {
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating the service while there is no
            // session; the sticky return below asks the system to recreate it.
            return START_NOT_STICKY
        }
        // onStartCommand runs on every start request, and the null check keeps repeated starts
        // from starting the scheduler twice.
        if (scheduler == null) {
            scheduler = component.syncService.also { it.start {} }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        scheduler?.stop()
        scheduler = null
        super.onDestroy()
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle(getString(R.string.sync_service_title))
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setOngoing(true)
        .build()
        .also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.sync_service_title), NotificationManager.IMPORTANCE_LOW))
            }
        }

    companion object {
        private const val CHANNEL_ID = "PhoneCentral_BackgroundSync"
        private const val NOTIFICATION_ID = 1196143095
    }
}
