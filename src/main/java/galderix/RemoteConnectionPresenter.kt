/*
 * Connects the dialog to stored user preferences, writing results into the shared view model and
 * calling notifyStateChanged after each change so the dialog redraws. It saves either a preset
 * server type or a full server URL, and both paths set close so the dialog dismisses itself.
 */
package galderix

import com.eldevex.common.exception.InvalidUrlException
import com.eldevex.mvvm_ui.UseCasePresenter
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType
import contracts.UserPreferenceService
import retrofit2.Retrofit

class RemoteConnectionPresenter(viewModel: RemoteConnectionViewModel, private val userPreferenceService: UserPreferenceService) : UseCasePresenter<RemoteConnectionViewModel>(viewModel) {

    fun loadSettings() {
        viewModel.remoteServerType = userPreferenceService.getRemoteServerType()
        viewModel.remoteServerUrl = userPreferenceService.getRemoteServerUrl()

        viewModel.remoteServerUrl?.let { rawUrl ->
            viewModel.https = rawUrl.contains("https://")
            viewModel.remoteServerUrl = rawUrl
                .replace("https://", "")
                .replace("http://", "")
            viewModel.remoteServerType = null
        }

        notifyStateChanged()
    }

    fun selectServerType(checked: Boolean, isDebug: Boolean) {
        if (checked) {
            viewModel.remoteServerType = null
        } else {
            viewModel.remoteServerType =
                if (isDebug) RemoteServerType.DEMO
                else RemoteServerType.APP
        }
        notifyStateChanged()
    }

    fun saveServerType(selected: RemoteServerType) {
        userPreferenceService.setRemoteServerType(selected)
        viewModel.close = true
        notifyStateChanged()
    }

    fun saveServerUrl(serverNameValue: String) {
        // On failure the error is shown, close stays unset and the preference is not written.
        try {
            // Building a Retrofit instance rejects an invalid base URL.
            Retrofit.Builder().baseUrl(serverNameValue).build()
        } catch (e: Exception) {
            viewModel.error = InvalidUrlException()
            notifyStateChanged()
            return
        }
        userPreferenceService.setRemoteServerUrl(serverNameValue)
        viewModel.close = true
        notifyStateChanged()
    }
}
