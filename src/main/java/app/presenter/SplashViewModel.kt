package app.presenter

import com.eldevex.mvvm_ui.BaseViewModel
import config.AppConfig

class SplashViewModel(config: AppConfig) : BaseViewModel() {

    /**
     * Application has started successfully
     */
    var applicationStarted = false

    /**
     * Logging has been issued
     */
    var loggingIn = false

    /**
     * Account check has been invoked
     */
    var checkingAccount = false

    /**
     * Databases are being deleted
     */
    var deletingDatabases = false

    /**
     * Active account requires choosing an organization
     */
    var selectingVenue = false

    /**
     * Forces re-creation of the dependencies
     */
    var refreshDependency = false

    /**
     * Version name to display
     */
    val versionName: String = config.versionName

    /**
     * selectingVenue is left out, so choosing a venue does not show the progress overlay.
     */
    val isInProgress: Boolean
        get() = loggingIn || checkingAccount || deletingDatabases

    init {
        // A new model starts in the same state as after a dismiss, with progress on.
        resetOnDismiss()
    }

    /**
     * deletingDatabases, refreshDependency and error are not reset here.
     */
    override fun resetOnDismiss() {
        super.resetOnDismiss()

        applicationStarted = false
        loggingIn = false
        selectingVenue = false
        checkingAccount = false

        inProgress = true
    }
}
