// Stand-in for the Intercom SDK's survey view model and its states (internal in the SDK): it shows
// the survey its launch mode names, step by step, from the survey server (SurveyRepository), and
// reports the survey's metrics through the SDK's metric tracker.
package io.intercom.android.sdk.survey

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.survey.model.SurveyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

/** The survey [surveyId] on the survey server at [serverUrl], shown in [uiColors]. */
internal data class SurveyLaunchMode(val serverUrl: HttpUrl, val surveyId: String, val uiColors: SurveyUiColors)

/** The colours a survey is shown in. */
internal data class SurveyUiColors(val background: Color, val onBackground: Color, val button: Color, val onButton: Color)

/** The survey's top bar. */
internal sealed class TopBarState {
    abstract val uiColors: SurveyUiColors

    /** No bar: only a dismiss button, when [showDismissButton]. */
    data class NoTopBarState(val showDismissButton: Boolean, override val uiColors: SurveyUiColors) : TopBarState()
}

/** What the survey screen shows. */
internal sealed class SurveyState {
    abstract val uiColors: SurveyUiColors

    data class Loading(override val uiColors: SurveyUiColors) : SurveyState()

    /** The survey's current [step]. */
    data class Content(val step: SurveyData.Step, override val uiColors: SurveyUiColors, val topBarState: TopBarState) : SurveyState()

    sealed class Error : SurveyState() {
        abstract val topBarState: TopBarState

        /** An error with its message [reason], a string resource (0: none of its own), and no way on. */
        data class WithoutCTA(
            val reason: Int = 0,
            override val uiColors: SurveyUiColors,
            override val topBarState: TopBarState,
        ) : Error()

        /** An error that [retry] may get past. */
        data class WithCTA(override val uiColors: SurveyUiColors, override val topBarState: TopBarState, val retry: () -> Unit) : Error()
    }
}

internal class SurveyViewModel(
    private val launchMode: SurveyLaunchMode,
    val surveyRepository: SurveyRepository = SurveyRepository(launchMode.serverUrl),
    val metricTracker: MetricTracker = Injector.get().metricTracker,
) : ViewModel() {
    val state = MutableStateFlow<SurveyState>(SurveyState.Loading(launchMode.uiColors))

    /** The survey shown; no steps until it is fetched. */
    var surveyData = SurveyData(launchMode.surveyId, "", "", emptyList())

    lateinit var currentStep: SurveyData.Step

    init {
        viewModelScope.launch { fetchAndShowSurvey(launchMode.surveyId, launchMode.uiColors) }
    }

    fun emitLoading() {
        state.value = SurveyState.Loading(launchMode.uiColors)
    }

    /** The current step of this survey, with a dismiss button until the survey thanks the user. */
    fun SurveyData.buildContentState(): SurveyState = SurveyState.Content(
        currentStep,
        launchMode.uiColors,
        TopBarState.NoTopBarState(currentStep.type != SurveyData.StepType.THANK_YOU, launchMode.uiColors),
    )

    /** Sends [content]'s step as done and shows the next one; a failed send can be retried. */
    fun submitSurvey(content: SurveyState.Content, scope: CoroutineScope) {
        scope.launch {
            when (surveyRepository.submitStep(surveyData.id, surveyData.surveyProgressId, content.step.id)) {
                is NetworkResponse.Success -> surveyData.steps.getOrNull(surveyData.steps.indexOf(content.step) + 1)?.let {
                    currentStep = it
                    state.value = surveyData.buildContentState()
                }
                else -> state.value = SurveyState.Error.WithCTA(content.uiColors, content.topBarState) { submitSurvey(content, scope) }
            }
        }
    }

    suspend fun reportFailure(surveyId: String, surveyProgressId: String) {
        surveyRepository.reportFailure(surveyId, surveyProgressId)
    }
}
