/*
 * Runs the start-up use case and copies its callbacks into StartViewModel. Each result is queued
 * in progress and the view is notified; an error is stored. Completion marks the application
 * started only when no error was stored, then clears inProgress and notifies the view.
 */
package app.start

import contracts.UserPreferenceService
import app.sync.SyncStartUseCase
import com.eldevex.mvvm_ui.UseCasePresenter

/**
 * Presenter for the start view
 * - runs the start application use case
 */
class StartPresenter(
    startViewModel: StartViewModel,
    private val startApplicationUseCase: SyncStartUseCase,
    private val userPreferenceService: UserPreferenceService
): UseCasePresenter<StartViewModel>(startViewModel) {

    /**
     * Delegates to isCallRecordEnabled; the view uses it to choose the first screen after
     * start-up.
     */
    fun hasUserPreference() = userPreferenceService.isCallRecordEnabled()

    fun startApplication() {
        // inProgress is set in onStartAction and cleared at completion, so calls made in between
        // return here.
        if(viewModel.inProgress) { // start use case just once
            return
        }

        executeUseCase(startApplicationUseCase, "22",
            onResultAction = {
                    viewModel.progress.add(it)
                notifyStateChanged()
            },
            onStartAction = {
                    viewModel.inProgress = true
            },
            onErrorAction = {
                    viewModel.error = it
            },
            onCompleteAction = {
                if(viewModel.error == null) {
                        viewModel.applicationStarted = true
                }
                    viewModel.inProgress = false
                notifyStateChanged()
            })
    }
}
