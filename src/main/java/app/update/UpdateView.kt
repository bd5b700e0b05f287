/*
 * Activity-hosted screen for installing app updates. Every time it is shown it asks the presenter
 * to load versions; updateView then toggles the prod and test rows from the view model. Install
 * clicks go to the presenter, which sets startUpdate, so the next updateView call runs
 * startInstall.
 */
package app.update

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.di.accountComponent
import app.ui.binding.UpdateBinding
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.phonecentral.R
import kotlin.reflect.KClass
import mvvmview.ActivityMvvmView

class UpdateView(
    baseActivity: BaseActivity,
    tag: String?
): ActivityMvvmView<UpdateViewModel,UpdatePresenter,UpdateBinding>(baseActivity, tag) {

    override lateinit var presenter: UpdatePresenter

    private fun startInstall(urlToInstall: String?) {
        urlToInstall?.let {
            try {
                // Serves only as an existence check: getPackageInfo throws NameNotFoundException
                // when the package is absent, which sends control to the catch.
                activity.packageManager.getPackageInfo("com.eldevex.launcher", 0)
                activity.openUrl(urlToInstall)
            } catch (e: PackageManager.NameNotFoundException) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToInstall))
                // resolveActivity returns null when no installed app handles the intent; returning
                // here keeps startActivity from throwing ActivityNotFoundException.
                intent.resolveActivity(activity.packageManager) ?: run {
                    activity.showMessage (activity.getString (R.string.label_install_browser))
                    return
                }
                activity.startActivity(intent)
            }
        } ?: run {
            val uri = Uri.parse("market://details?id=com.eldevex.phonecentral")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.resolveActivity(activity.packageManager) ?: run {
                activity.showMessage(activity.getString(R.string.label_install_google_play_application))
                return
            }
            activity.startActivity(intent)
        }
    }

    override fun getBindingClass(): KClass<UpdateBinding> {
        return UpdateBinding::class
    }

    /**
     * The presenter is injected here, so the lateinit presenter must be set before any click or
     * show callback reads it, or access throws.
     */
    override fun createPresenter() {
        accountComponent (this).injectUpdateView (this)
    }

    /**
     * Returning true marks back as handled after navigating.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    override fun onCreateView() {

        binding.installProdButton.setOnClickListener {
            presenter.installProdVersion()
        }

        binding.installTestButton.setOnClickListener {
            presenter.installTestVersion()
        }

        binding.backButton.setOnClickListener {
            navigateBack()
        }

    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)
        activity.window.setStatusBarColor(ContextCompat.getColor(context, R.color.background_main))
        // Versions are reloaded on each show, not once per creation.
        presenter.loadVersions()
    }

    override fun updateView(vm: UpdateViewModel) {
        handleViewModelError(vm)
        binding.progressView.setVisibility (vm.inProgress)
        // Rows are refreshed only after loading ends, so while inProgress the previous contents
        // stay visible.
        if(!vm.inProgress) {
            vm.prodVersion?.let { it ->
                binding.prodVersionLayout.setVisibility(View.VISIBLE)
                binding.prodVersionText.text = "Dostępna wersja ${it.version}"
                binding.noProdVersionText.setVisibility(View.GONE)
            } ?: run {
                binding.prodVersionLayout.setVisibility(View.GONE)
                binding.noProdVersionText.setVisibility(View.VISIBLE)
            }
            vm.testVersion?.let { it ->
                binding.testVersionLayout.setVisibility(View.VISIBLE)
                binding.noTestVersionText.setVisibility(View.GONE)
                binding.testVersionText.text = "Dostępna wersja ${it.version}"
            } ?: run {
                binding.testVersionLayout.setVisibility(View.GONE)
                binding.noTestVersionText.setVisibility(View.VISIBLE)
            }
        }

        // The flag is cleared before installing so a later updateView on the same view model does
        // not launch the install again.
        if(vm.startUpdate){
            vm.startUpdate = false
            startInstall(vm.urlToInstall)
        }
    }

}
