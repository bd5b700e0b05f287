/*
 * Holds start-up state shared by presenter and view: a started flag, the version name and a
 * CopyOnWriteArrayList of progress entries.
 */
package app.start

import config.AppConfig
import app.sync.SyncProgress
import com.eldevex.mvvm_ui.BaseViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * View model of the start view
 */
class StartViewModel(applicationConfig: AppConfig): BaseViewModel() {

    var applicationStarted = false
    val versionName = applicationConfig.versionName
    var progress: MutableList<SyncProgress> = CopyOnWriteArrayList()

    /**
     * Clears only the started flag and the error; queued progress stays.
     */
    override fun resetOnDismiss() {
        super.resetOnDismiss()
        applicationStarted = false
        error = null
    }
}
