/*
 * Builds the survey ViewModel with the launch mode passed to the factory.
 */
package io.intercom.android.sdk.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SurveyViewModelFactory(private val launchMode: SurveyLaunchMode) : ViewModelProvider.Factory {
    /**
     * modelClass is not inspected.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SurveyViewModel(
        launchMode = launchMode
    ) as T
}
