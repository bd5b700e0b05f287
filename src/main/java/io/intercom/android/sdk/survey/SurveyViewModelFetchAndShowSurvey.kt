/*
 * Loads a survey by id and turns the result into the view model's state. A successful load with
 * steps records the survey and its first step, logs an opened metric and shows content. Each other
 * outcome becomes an error variant, and only a network error offers a retry.
 */
package io.intercom.android.sdk.survey

import androidx.lifecycle.viewModelScope
import io.intercom.android.sdk.R
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import kotlinx.coroutines.launch

internal suspend fun SurveyViewModel.fetchAndShowSurvey(
    surveyId: String,
    uiColor: SurveyUiColors,
) {
    // This check runs before emitLoading, so a blank id shows no loading state and sends no
    // request.
    if (surveyId.isBlank()) {
        state.value = SurveyState.Error.WithoutCTA(
            uiColors = uiColor,
            topBarState = TopBarState.NoTopBarState(true, uiColor),
        )
        return
    }

    emitLoading()

    when (val response = surveyRepository.fetchSurvey(surveyId)) {
        is NetworkResponse.Success -> {
            surveyData = response.body.survey
            // This guard keeps first() from throwing; a survey with zero steps is shown as an
            // error.
            if (surveyData.steps.isNotEmpty()) {
                metricTracker.surveyOpened(
                    "opened",
                    "survey",
                    "from_programmatic",
                    surveyData.id,
                    surveyData.formatMetric,
                )

                currentStep = surveyData.steps.first()
                state.value = surveyData.buildContentState()
            } else {
                state.value = SurveyState.Error.WithoutCTA(
                    uiColors = uiColor,
                    topBarState = TopBarState.NoTopBarState(true, uiColor),
                )
            }
        }
        is NetworkResponse.ClientError -> {
            state.value = SurveyState.Error.WithoutCTA(
                uiColors = uiColor,
                topBarState = TopBarState.NoTopBarState(true, uiColor),
            )
        }
        is NetworkResponse.NetworkError -> {
            state.value = SurveyState.Error.WithCTA(
                uiColors = uiColor,
                topBarState = TopBarState.NoTopBarState(true, uiColor),
                retry = {
                    viewModelScope.launch {
                        // The retry reruns the whole function with the same id and colors,
                        // including the blank check and emitLoading.
                        fetchAndShowSurvey(surveyId, uiColor)
                    }
                },
            )
        }
        is NetworkResponse.ServerError -> {
            // Only server errors give the page-not-found reason; client errors use the default
            // reason.
            state.value = SurveyState.Error.WithoutCTA(
                reason = R.string.intercom_page_not_found,
                uiColors = uiColor,
                topBarState = TopBarState.NoTopBarState(true, uiColor),
            )
        }
    }
}
