/*
 * Gate screen that asks for call-log and phone-state permissions, plus Bluetooth connect on
 * Android 12 (API 31) and later, and opens the main activity as soon as all are granted. The check
 * runs at creation, after each permission result, on every resume and on tap, so returning from
 * the system settings screen also lets the user through. A tap while permissions are still missing
 * opens this app's details page in system settings. It shows no managed views: all three
 * containers and the navigator are local placeholders.
 */
package com.eldevex.phonecentral.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import pub.devrel.easypermissions.EasyPermissions
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.PresenterRegistry
import app.ui.binding.PermissionActivityBinding

class PermissionActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Created here for each activity instance rather than taken from the application.
     */
    private val viewDependencyCache = PresenterRegistry()
    lateinit var binding: PermissionActivityBinding
    private lateinit var notUsedContainer: FrameLayout

    override fun getPrimaryContainer(): ViewGroup = notUsedContainer
    override fun getSecondaryContainer(): ViewGroup = notUsedContainer
    override fun getTertiaryContainer(): ViewGroup = notUsedContainer

    override fun getNavigator() = viewDependencyCache

    // ------------------ lifecycle ------------------
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PermissionActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // placeholder container, this activity displays no views in it
        notUsedContainer = FrameLayout(this)

        binding.contentContainer.setOnClickListener {
            if (hasRequiredPermissions()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // The package URI makes the settings page open for this app specifically.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                })
            }
        }

        requestPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Navigation goes by the current permission state rather than by grantResults.
        navigateToMainIfGranted()
    }

    override fun onResume() {
        super.onResume()
        // Catches permissions granted in system settings while this activity was in the
        // background.
        navigateToMainIfGranted()
    }

    override fun onComponentNotReady() {
        // do nothing
    }

    override fun onError(t: Throwable?) {
        // do nothing
    }

    override fun showMessage(message: String?) {
        // do nothing
    }

    // ------------------ permission handling ------------------

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        navigateToMainIfGranted()
    }

    /**
     * A denial keeps the user here; tapping the screen then leads to the settings page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // do nothing
    }

    private fun requestPermissions() {
        // Already granted: go straight to main without prompting, and finish removes this screen
        // from the back stack.
        if (hasRequiredPermissions()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 1 is used in both branches; EasyPermissions shows the rationale text
            // when it asks again after a denial.
            EasyPermissions.requestPermissions(this, "Aby korzystać z aplikacji, musisz udzielić uprawnień", 1,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE)
        } else {
            EasyPermissions.requestPermissions(this, "Aby korzystać z aplikacji, musisz udzielić uprawnień", 1,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE)
        }
    }

    private fun navigateToMainIfGranted() {
        if (hasRequiredPermissions()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    fun hasRequiredPermissions(): Boolean {
        // Must list the same permissions as requestPermissions for each API level, or the gate
        // could open too early or never open.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        } else {
            EasyPermissions.hasPermissions(this, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        }
    }
}
