/*
 * When the survey is closed, asks the repository to dismiss it. Nothing is sent if no steps are
 * loaded or the thank-you step is current, and only a client error is reported.
 */
package io.intercom.android.sdk.survey

import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.survey.model.SurveyData

internal suspend fun SurveyViewModel.onCloseClickedSuspend() {
    if (surveyData.steps.isEmpty() || currentStep.type == SurveyData.StepType.THANK_YOU) {
        return
    }

    when (surveyRepository.dismissSurvey(surveyData.id, surveyData.surveyProgressId)) {
        is NetworkResponse.ClientError -> reportFailure(surveyData.id, surveyData.surveyProgressId)
        else -> Unit
    }
}
