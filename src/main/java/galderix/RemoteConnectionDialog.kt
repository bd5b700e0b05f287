/*
 * Runs a dialog where the user picks either a preset server type or a custom server address.
 * Widget listeners pass user input to the presenter, which updates the shared view model and
 * notifies the view. updateView then redraws the widgets from that model. Settings are reloaded
 * each time the dialog is shown, and a successful save closes the dialog through the model's close
 * flag.
 */
package galderix

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.ui.binding.SplashRemoteConnSettingDialogBinding
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.impl.DialogViewImpl
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType

class RemoteConnectionDialog(baseActivity: BaseActivity, tag: String?) :
    DialogViewImpl<RemoteConnectionViewModel, RemoteConnectionPresenter, SplashRemoteConnSettingDialogBinding>(
        baseActivity,
        tag
    ) {

    private lateinit var serverTypeAdapter: ArrayAdapter<String>
    /**
     * Scheme prefixes whose order must match the spinner positions used in updateView: position 0
     * is HTTPS and position 1 is HTTP.
     */
    private lateinit var schemes: List<String>

    // Ignores checked-change events while the view is being filled from the view model.
    private var suppressListeners = true

    override fun createPresenter() {
        val appComponent = (activity.application as PhoneCentralApplication).applicationComponent
        appComponent.injectRemoteConnectionDialog(this)
    }

    override fun onContentReady() {
        schemes = listOf("https://", "http://")
        binding.saveButton.setOnClickListener {
            if (binding.defaultServer.isChecked) {
                val serverNameValue = binding.serverNameInput.text.toString()
                val fullServerName = schemes[binding.serverTypeSpinner.selectedItemPosition] + serverNameValue
                presenter.saveServerUrl(fullServerName)
            } else {
                when (binding.serverTypeRadioGroup.checkedRadioButtonId) {
                    R.id.action_app_server -> presenter.saveServerType(RemoteServerType.APP)
                    R.id.action_demo_server -> presenter.saveServerType(RemoteServerType.DEMO)
                }
            }
        }
        binding.backButton.setOnClickListener {
            navigateBack()
        }

        serverTypeAdapter = ArrayAdapter<String>(
            context,
            R.layout.splash_remote_conn_type_spinner_view,
            schemes
        ).apply {
            setDropDownViewResource(R.layout.splash_remote_conn_type_spinner_view)
        }
        binding.serverTypeSpinner.adapter = serverTypeAdapter
        binding.serverTypeSpinner.setSelection(0)

        // Picking a preset turns off custom-address mode, and that change fires the defaultServer
        // listener below, which reports it to the presenter.
        binding.actionAppServer.setOnCheckedChangeListener { _, _ ->
            if (!suppressListeners) {
                binding.defaultServer.isChecked = false
            }
        }

        binding.actionDemoServer.setOnCheckedChangeListener { _, _ ->
            if (!suppressListeners) {
                binding.defaultServer.isChecked = false
            }
        }

        binding.defaultServer.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressListeners) {
                // Always passes false for isDebug, so turning custom mode off makes the presenter
                // select APP.
                presenter.selectServerType(isChecked, false)
            }
        }
    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_main)
        // Reloads the stored settings on every show, which replaces any field values left from an
        // earlier display.
        presenter.loadSettings()
    }

    override fun updateView(vm: RemoteConnectionViewModel) {
        // Close is cleared after navigating back so that a later update does not close the dialog
        // again.
        if (vm.close) {
            navigateBack()
            vm.close = false
        }
        handleViewModelError(vm)

        // Without this flag, the programmatic check changes below would reach the listeners, call
        // back into the presenter and re-enter updateView.
        suppressListeners = true

        binding.serverNameInput.setText(vm.remoteServerUrl)
        // A preset type hides the address field. A null type means custom-address mode, which
        // clears the radio group and restores the scheme from the https flag.
        vm.remoteServerType?.let {
            when (it) {
                RemoteServerType.APP -> binding.actionAppServer.isChecked = true
                RemoteServerType.DEMO -> binding.actionDemoServer.isChecked = true
                else -> {}
            }
            binding.defaultServer.isChecked = false
            binding.serverNameContainer.visibility = View.INVISIBLE
        } ?: apply {
            binding.serverTypeRadioGroup.clearCheck()
            binding.defaultServer.isChecked = true
            binding.serverTypeSpinner.setSelection(if (vm.https) 0 else 1)
            binding.serverNameContainer.visibility = View.VISIBLE
        }

        suppressListeners = false
    }

    override fun getBindingClass() = SplashRemoteConnSettingDialogBinding::class

    override lateinit var presenter: RemoteConnectionPresenter
}
