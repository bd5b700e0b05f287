/*
 * Wraps a submit as a no-argument function, so a callback can pass the captured content and
 * composition-aware scope to submitSurvey.
 */
package io.intercom.android.sdk.survey

import kotlinx.coroutines.CoroutineScope

internal class SurveyViewModelSubmitSurvey(
    private val viewModel: SurveyViewModel,
    private val surveyContent: SurveyState.Content,
    private val compositionAwareScope: CoroutineScope,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.submitSurvey(surveyContent, compositionAwareScope)
    }
}
