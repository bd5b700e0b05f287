// Stand-in for the Intercom SDK's survey model (internal in the SDK): a survey, its steps and the
// server's answer that carries it, as the survey server sends them.
package io.intercom.android.sdk.survey.model

import com.google.gson.annotations.SerializedName

/** A survey: its [steps] in order, and the [surveyProgressId] of this user's run through it. */
data class SurveyData(
    val id: String,
    @SerializedName("survey_progress_id") val surveyProgressId: String,
    val format: String,
    val steps: List<Step>,
) {
    /** The survey's format as metrics name it. */
    val formatMetric: String get() = "${format.lowercase()}_survey"

    /** A step of a survey. */
    data class Step(val id: String, val type: StepType)

    /** What a step shows. */
    enum class StepType {
        @SerializedName("content") CONTENT,
        @SerializedName("question") QUESTION,
        @SerializedName("thank_you") THANK_YOU,
    }
}

/** The server's answer to a request for a survey. */
data class SurveyResponse(val survey: SurveyData)
