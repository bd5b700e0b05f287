// Stand-in for the Intercom SDK's survey repository (internal in the SDK): fetches, answers,
// dismisses and reports surveys on the survey server over HTTP (OkHttp, Gson).
package io.intercom.android.sdk.survey

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.survey.model.SurveyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/** The surveys of the survey server at [baseUrl]. */
internal class SurveyRepository(
    private val baseUrl: HttpUrl,
    private val client: OkHttpClient = OkHttpClient(),
    private val gson: Gson = Gson(),
) {
    suspend fun fetchSurvey(surveyId: String): NetworkResponse<SurveyResponse> =
        call(Request.Builder().url(url(surveyId)).build()) { gson.fromJson(it, SurveyResponse::class.java) }

    suspend fun submitStep(surveyId: String, surveyProgressId: String, stepId: String): NetworkResponse<Unit> =
        post(url(surveyId, "steps", stepId), surveyProgressId)

    suspend fun dismissSurvey(surveyId: String, surveyProgressId: String): NetworkResponse<Unit> =
        post(url(surveyId, "dismiss"), surveyProgressId)

    suspend fun reportFailure(surveyId: String, surveyProgressId: String): NetworkResponse<Unit> =
        post(url(surveyId, "failure"), surveyProgressId)

    private fun url(surveyId: String, vararg path: String): HttpUrl =
        baseUrl.newBuilder().addPathSegment("surveys").addPathSegment(surveyId).apply { path.forEach { addPathSegment(it) } }.build()

    private suspend fun post(url: HttpUrl, surveyProgressId: String): NetworkResponse<Unit> {
        val body = gson.toJson(mapOf("survey_progress_id" to surveyProgressId))
        return call(Request.Builder().url(url).post(RequestBody.create(JSON, body)).build()) { }
    }

    private suspend fun <T> call(request: Request, read: (String) -> T): NetworkResponse<T> = withContext(Dispatchers.IO) {
        try {
            client.newCall(request).execute().use { response ->
                when {
                    response.isSuccessful -> NetworkResponse.Success(read(response.body()?.string().orEmpty()))
                    response.code() >= 500 -> NetworkResponse.ServerError(response.code())
                    else -> NetworkResponse.ClientError(IOException("HTTP ${response.code()} for ${request.url()}"))
                }
            }
        } catch (e: JsonParseException) {
            NetworkResponse.ClientError(e)
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        }
    }

    private companion object {
        val JSON: MediaType = MediaType.get("application/json; charset=utf-8")
    }
}
