/*
 * Holds the organization screen's state: the loaded organizations, three progress flags that
 * isInProgress combines, and the one-shot applicationStarted and showSplashView signals.
 * resetOnDismiss clears every flag. It runs at construction and again when the view starts the
 * application.
 */
package organization.select

import com.eldevex.mvvm_ui.BaseViewModel
import config.AppConfig
import com.eldevex.provider.internal.model.organization.Organization

class OrganizationSelectViewModel(applicationConfig: AppConfig) : BaseViewModel() {

    var loggingOut = false

    var organizations: List<Organization>? = null
    var loadingOrganization = false
    var applicationStarted = false
    var selectingVenue = false
    var showSplashView = false

    init {
        resetOnDismiss()
    }

    val versionName = applicationConfig.getVersionName()

    fun isInProgress(): Boolean {
        return loadingOrganization || selectingVenue || loggingOut
    }

    override fun resetOnDismiss() {
        super.resetOnDismiss()
        showSplashView = false
        applicationStarted =false
        loadingOrganization = false
        selectingVenue = false
        loggingOut = false

    }
}
