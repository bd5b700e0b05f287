/*
 * Mutable screen state that SettingsPresenter writes and SettingsView renders. Every flag starts
 * false and messageToDisplay starts null.
 */
package settings

import com.eldevex.mvvm_ui.BaseViewModel
import session.UserSession

class SettingsViewModel(
    val accountData: UserSession,
) : BaseViewModel() {
    var showSplashView: Boolean = false
    var updateWaiting: Boolean = false
    var hasPhoneTrackingPermissions: Boolean = false
    var isPhoneTrackingEnable: Boolean = false
    var showPhoneTracking: Boolean = false
    var sendOutgoingCallingEnable: Boolean = false
    var sendMissedCallingEnable: Boolean = false
    var messageToDisplay: String? = null
}
