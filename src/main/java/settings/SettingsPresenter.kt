/*
 * Drives the settings screen by running the logout and force-sync use cases, reading and writing
 * user preferences, and storing results in SettingsViewModel fields that SettingsView renders.
 * Each preference toggle writes the preference first, mirrors it into the view model and then
 * delivers a change event through the ItemLoader. The view model shows stored preferences,
 * permission and update status only after refreshState has run; SettingsView calls it each time it
 * is shown.
 */
package settings

import android.app.Activity
import app.callback.ItemLoader
import app.calllog.CallLogPermissionHelper
import app.account.LogoutAccountUseCase
import app.results.CallingSettingsChangedEvent
import app.results.PhoneTrackingChangedEvent
import contracts.UserPreferenceService
import contracts.VersionCheckService
import app.sync.ForceSyncUseCase
import provider.WebProvider
import com.eldevex.mvvm_ui.UseCasePresenter

class SettingsPresenter(
    viewModel: SettingsViewModel,
    private val logoutAccountUseCase: LogoutAccountUseCase,
    private val forceSyncUseCase: ForceSyncUseCase,
    private val userPreferenceService: UserPreferenceService,
    private val androidPermissionService: CallLogPermissionHelper,
    private val eventBusService: ItemLoader,
    private val updateService: VersionCheckService,
    private val provider: WebProvider
) : UseCasePresenter<SettingsViewModel>(viewModel) {
    fun logout() {
        // On success the flag makes SettingsView close all views on its next update, and the view
        // resets it.
        executeUseCase(logoutAccountUseCase,onResultAction = {
            viewModel.showSplashView = true
        })
    }

    fun syncData() {
        // The success text is a one-shot value that SettingsView shows once and then clears.
        executeUseCase(forceSyncUseCase, ForceSyncUseCase.Params(), onResultAction = {
            viewModel.messageToDisplay = "Sychronizacja zakończona poprawnie"
        })
    }

    fun togglePhoneTracking(checked: Boolean) {
        userPreferenceService.isPhoneTrackingEnabled = checked
        // Reads back from the preference service instead of using checked, so the view model holds
        // what the service stored.
        viewModel.isPhoneTrackingEnable = userPreferenceService.isPhoneTrackingEnabled
        eventBusService.deliver(PhoneTrackingChangedEvent())
        notifyStateChanged()
    }

    fun refreshState(activity: Activity) {
        viewModel.isPhoneTrackingEnable = userPreferenceService.isPhoneTrackingEnabled
        viewModel.hasPhoneTrackingPermissions = androidPermissionService.hasCallLogPermissions(activity)
        // Nothing else sets showPhoneTracking, so the tracking row stays hidden until the first
        // refresh.
        viewModel.showPhoneTracking = true
        viewModel.sendMissedCallingEnable = userPreferenceService.isSendMissedIncomingCalling
        viewModel.sendOutgoingCallingEnable = userPreferenceService.isSendOutgoingCalling
        // Any non-null prodVersion counts as a pending update.
        viewModel.updateWaiting = updateService.prodVersion != null
        notifyStateChanged()
    }

    /**
     * Unlike togglePhoneTracking, this does not notify the view; the view model keeps the value
     * so that a later update does not set the switch back.
     */
    fun toggleMissedCallsSetting(sendMissedIncomingCalling: Boolean) {
        userPreferenceService.isSendMissedIncomingCalling = sendMissedIncomingCalling
        viewModel.sendMissedCallingEnable = sendMissedIncomingCalling
        eventBusService.deliver(CallingSettingsChangedEvent())
    }

    /**
     * Same pattern as toggleMissedCallsSetting: it does not notify the view, and both switches
     * deliver the same CallingSettingsChangedEvent.
     */
    fun toggleOutgoingCallsSetting(outgoingCalling: Boolean) {
        userPreferenceService.isSendOutgoingCalling = outgoingCalling
        viewModel.sendOutgoingCallingEnable = outgoingCalling
        eventBusService.deliver(CallingSettingsChangedEvent())
    }

    fun getActiveAppId(): Long {
        // Converts the stored id to Long; SettingsView treats 0 as no app installed.
        return userPreferenceService.callRecordAppId.toLong()
    }
}
