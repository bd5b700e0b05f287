/*
 * Renders the settings screen from SettingsViewModel and forwards clicks and switch changes to
 * SettingsPresenter. The account component injects the presenter in createPresenter. onCreateView
 * wires the listeners once, onShowViewState refreshes state on each show, and updateView copies
 * view model fields onto the binding. One-shot fields (showSplashView, messageToDisplay) are reset
 * here after they are acted on, so repeated updates do not repeat the action.
 */
package settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import app.di.accountComponent
import app.power.BatteryOptimizationUtils
import app.ui.binding.SettingsViewBinding
import app.update.UpdateView
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.phonecentral.R
import javax.inject.Inject
import mvvmview.MvvmView
import organization.select.OrganizationSelectView

class SettingsView(baseActivity: BaseActivity, tag: String) :
    MvvmView<SettingsViewModel, SettingsPresenter, SettingsViewBinding>(baseActivity,tag) {

    @Inject
    override lateinit var presenter: SettingsPresenter

    override fun createPresenter() {
        // Injection fills the lateinit presenter field, so the presenter cannot be used before
        // this runs.
        accountComponent(this).injectSettingsView(this)
    }

    override fun getBindingClass() = SettingsViewBinding::class

    override fun onCreateView() {
        binding.logoutButton.setOnClickListener {
            presenter.logout()
        }

        binding.placeContainer.setOnClickListener {
            displayView(OrganizationSelectView::class)
        }

        binding.forceSyncContainer.setOnClickListener {
            presenter.syncData()
        }

        binding.updateContainer.setOnClickListener {
            displayView(UpdateView::class)
        }

        binding.updateContainer.visibility = View.VISIBLE

        binding.showBatteryManagerButton.setOnClickListener {
            // The battery-optimization settings action is only started on API 23 and above; on
            // older versions the click does nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                val intent = Intent(
                    Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                )
                activity.startActivity(intent)
            }
        }

        // These listeners stay attached while updateView sets isChecked. That setter calls them
        // only when the value actually changes.
        binding.sendOutgoingCallsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.toggleOutgoingCallsSetting(isChecked)
        }

        binding.sendMissedCallsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.toggleMissedCallsSetting(isChecked)
        }

    }

    override fun updateView(vm: SettingsViewModel) {

        if (vm.showSplashView) {
            vm.showSplashView = false
            closeAllViews()
        }

        if (vm.showPhoneTracking) {
            binding.phoneTrackingContainer.visibility = View.VISIBLE

            binding.phoneTrackingSwitch.isEnabled = vm.hasPhoneTrackingPermissions

            if (vm.hasPhoneTrackingPermissions) {
                // The listener is cleared before isChecked is set so the programmatic change does
                // not call togglePhoneTracking. It is then restored for user taps.
                binding.phoneTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked -> }
                binding.phoneTrackingSwitch.isChecked = vm.isPhoneTrackingEnable
                binding.phoneTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    presenter.togglePhoneTracking(isChecked)
                }
            } else {
                // Without permission the switch is disabled and forced off with an empty listener,
                // so no preference is written.
                binding.phoneTrackingSwitch.setOnCheckedChangeListener { buttonView, isChecked -> }
                binding.phoneTrackingSwitch.isChecked = false
            }
        } else {
            binding.phoneTrackingContainer.visibility = View.GONE
        }

        binding.placeNameLabel.text = vm.accountData.organization.name
        binding.accountNameLabel.text = vm.accountData.userName



        binding.updateWarningIcon.visibility = if (vm.updateWaiting) View.VISIBLE else View.GONE

        binding.sendOutgoingCallsSwitch.isChecked = vm.sendOutgoingCallingEnable
        binding.sendMissedCallsSwitch.isChecked = vm.sendMissedCallingEnable

        val activeAppId = presenter.getActiveAppId()


        // An id of 0 gets the fixed not-installed text in red. Any other id is shown as its number
        // in the dark text color.
        if (activeAppId == 0L) {
            binding.activeAppIdLabel.text = "NIEZAINSTALOWANA"
            binding.activeAppIdLabel.setTextColor(ContextCompat.getColor(context, R.color.text_red))
        } else {
            binding.activeAppIdLabel.text = activeAppId.toString()
            binding.activeAppIdLabel.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        }


        // Reads the switch state set above. The missing-permission label is hidden only when
        // permission is granted and tracking is on, so it also shows when tracking is merely
        // switched off.
        binding.phoneTrackingLackPermissionLabel.visibility = if(vm.hasPhoneTrackingPermissions && binding.phoneTrackingSwitch.isChecked){
            View.GONE
        }else{
            View.VISIBLE
        }


        // Cleared before showing, so a later updateView does not display the same message again.
        vm.messageToDisplay?.let {
            vm.messageToDisplay = null
            showMessage(it)
        }

    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)

        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)

        // Re-reads preferences, permissions and update status every time the view is shown.
        presenter.refreshState(activity)

        // The battery button is shown only while the app is not exempt from battery optimizations.
        if (BatteryOptimizationUtils.isIgnoringBatteryOptimizations(context)) {
            binding.showBatteryManagerButton.visibility = View.GONE
        } else {
            binding.showBatteryManagerButton.visibility = View.VISIBLE
        }
    }
}
