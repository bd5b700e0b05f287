/*
 * Checks whether the app holds both the call log and phone state permissions, and handles the
 * results of permission requests made with either of its two request codes. If every permission is
 * granted, it delivers the matching event through the ItemLoader. Otherwise it sends the user to
 * this app's page in the system settings and shows a toast. Results with any other request code
 * are ignored.
 */
package app.calllog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.callback.ItemLoader
import app.results.CallLogPermissionGrantedEvent
import app.results.LocationPermissionGrantedEvent

class CallLogPermissionHelper(private val eventBusService: ItemLoader) {


    private val CALL_LOG_REQUEST_CODE = 735
    private val LOCATION_REQUEST_CODE = 861


    /**
     * True only when both READ_CALL_LOG and READ_PHONE_STATE are granted; one denial makes it
     * false.
     */
    fun hasCallLogPermissions(context: Context): Boolean = ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity
    ) {
        if (requestCode == CALL_LOG_REQUEST_CODE) {
            // A cancelled request gives an empty array, which grants nothing.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                eventBusService.deliver(CallLogPermissionGrantedEvent())
            } else {
                Toast.makeText(activity, "Aby korzystać z funkcji przekazywania numerów połączeń wymagane jest przyznanie aplikacji uprawnień", Toast.LENGTH_SHORT).show()
                // Opens this app's details screen in the system settings, where the user can grant
                // the permission by hand; the package URI selects which app is shown.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            }
        }
        else if (requestCode == LOCATION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                eventBusService.deliver(LocationPermissionGrantedEvent())
            } else {
                // Opens the same settings screen as the call log branch, but starts it before the
                // toast, and the toast here is long rather than short.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
                Toast.makeText(activity, "Wymagane jest przyznanie aplikacji uprawnień do lokalizacji", Toast.LENGTH_LONG).show()
            }
        }
    }

}
