/*
 * Android screen that lists organizations and renders the shared view model. createPresenter
 * injects the presenter through the application component. onShowViewState then recolors the
 * status bar and starts loading organizations, and each model change arrives in updateView.
 * updateView picks one state in a fixed order: started application, splash request, progress, and
 * finally the loaded list. Tapping a row goes through the adapter to presenter.selectOrganization.
 */
package organization.select

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.start.StartView
import app.ui.binding.OrganizationSelectBinding
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import javax.inject.Inject
import mvvmview.ActivityMvvmView
import organization.list.VenueListAdapter
import kotlin.reflect.KClass

class OrganizationSelectView(baseActivity: BaseActivity, tag: String) :
    ActivityMvvmView<OrganizationSelectViewModel, OrganizationSelectPresenter, OrganizationSelectBinding>(
        baseActivity, tag
    ) {

    @Inject
    override lateinit var presenter: OrganizationSelectPresenter

    private lateinit var venueListAdapter: VenueListAdapter

    override fun updateView(vm: OrganizationSelectViewModel) {
        binding.versionText.text = vm.versionName

        handleViewModelError(vm)
        // Branch order decides ties. For example, if selectingVenue and applicationStarted are
        // both true, StartView is shown instead of the spinner.
        when {

            vm.applicationStarted -> {
                activity.clearViews()
                (activity.application as PhoneCentralApplication).applicationComponent
                    .startupListener().onApplicationStarted()

                displayView(StartView::class, backable = false)
                // Clearing the flags after navigating keeps a later update from starting the
                // application a second time.
                vm.resetOnDismiss()
            }
            vm.showSplashView -> {
                // The flag is reset before closing so this branch runs only once per logout.
                vm.showSplashView = false
                closeAllViews()
            }
            vm.isInProgress() -> {
                // When several flags are set, loggingOut chooses the message first. selectingVenue
                // alone falls through to the else message.
                val message = when {
                    vm.loggingOut -> "Wylogowywanie..."
                    vm.loadingOrganization -> "Pobieranie organizacji..."
                    else -> {
                        "Startowanie aplikacji..."
                    }
                }
                binding.progressView.show(message)
                binding.venueList.isGone = true
                binding.footer.isGone = true
            }
            else -> {
                binding.progressView.hide()

                // While organizations is still null, the list and footer keep whatever visibility
                // they had before.
                vm.organizations?.let {
                    binding.venueList.isVisible = true
                    binding.footer.isVisible = true
                    venueListAdapter.items = it
                }
            }
        }
    }

    /**
     * Back is always consumed. It navigates back only while logged in; otherwise checkLoggedIn has
     * already started a logout.
     */
    override fun onBackPressed(): Boolean {
        if (presenter.checkLoggedIn()) {
            navigateBack()
        }
        return true
    }

    override fun createPresenter() {
        val dependencies = (activity.application as PhoneCentralApplication).component
        dependencies.injectOrganizationSelectView(this)
    }

    override fun onViewDestroyed() {
        // Row taps are forwarded to presenter.selectOrganization, and updateView later fills this
        // adapter's items.
        venueListAdapter = VenueListAdapter { presenter.selectOrganization(it) }
        binding.venueList.layoutManager = LinearLayoutManager(context)
        binding.venueList.adapter = venueListAdapter
    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)
        activity.window.statusBarColor =
            ContextCompat.getColor(context, R.color.background_gray)
        presenter.loadOrganizations()
    }

    override fun getBindingClass(): KClass<OrganizationSelectBinding> {
        return OrganizationSelectBinding::class
    }
}
