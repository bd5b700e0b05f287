/*
 * Presenter for the update screen: it loads test and prod versions into the shared
 * UpdateViewModel, and an install request stores that version's URL and raises startUpdate so the
 * view starts the install on its next update.
 */
package app.update

import app.sync.GetVersionUseCase
import com.eldevex.mvvm_ui.UseCasePresenter

class UpdatePresenter(
    updateViewModel: UpdateViewModel,
    private val getVersionUseCase: GetVersionUseCase,
) : UseCasePresenter<UpdateViewModel>(updateViewModel) {

    /**
     * Does nothing when no prod version has been loaded.
     */
    fun installProdVersion(){
        viewModel.prodVersion?.let {
            viewModel.urlToInstall = it.url
            viewModel.startUpdate = true
            notifyStateChanged()
        }
    }

    fun installTestVersion(){
        viewModel.testVersion?.let {
            viewModel.urlToInstall = it.url
            viewModel.startUpdate = true
            notifyStateChanged()
        }
    }

    fun loadVersions() {
        executeUseCase (getVersionUseCase, "22", { result ->
            viewModel.let { vm ->
                vm.testVersion = result.first
                vm.prodVersion = result.second
            }
        })
    }

}
