/*
 * Each public method names one assistant action and passes its values to post. post builds the
 * form, sends it through ChatApi and returns the parsed ChatResponse.
 */
package restaurant.guru.data.repository.impl

import java.util.Locale
import okhttp3.MultipartBody
import restaurant.guru.data.Constants
import restaurant.guru.data.LoggerInConsole
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.chat.ChatResponse
import restaurant.guru.data.remoteDataSource.api.ChatApi
import restaurant.guru.data.repository.ChatRepository

/**
 * Every chat call is one multipart form posted to the assistant: "action" names the call and the
 * other parts carry its values. The session lives in the chat cookie (ChatQueryInterceptor).
 */
class ChatRepositoryImpl(
    private val chatApi: ChatApi,
    private val preferences: Preferences,
    private val loggerInConsole: LoggerInConsole,
) : ChatRepository {

    override suspend fun open(page: Int, city: String?): ChatResponse =
        post("open", "page" to page.toString(), CITY to city)

    override suspend fun selectHistory(hash: String): ChatResponse =
        post("select_history", "hash" to hash)

    override suspend fun ping(): ChatResponse = post("ping")

    /**
     * hidden is "1" only for the first message.
     */
    override suspend fun message(message: String, first: Boolean, city: String?): ChatResponse =
        post("message", Constants.FORM_DATA_PART to message, "hidden" to if (first) "1" else "0", CITY to city)

    override suspend fun clear(): ChatResponse = post("clear")

    override suspend fun setFirstMessageToChat(city: String?): ChatResponse =
        post("first_message", CITY to city)

    /**
     * Sent as "lat,lng" using Double.toString, for example 48.85,2.35.
     */
    override suspend fun sendLocation(latitude: Double, longitude: Double): ChatResponse =
        post("location", Constants.QUERY_GEO to "$latitude,$longitude")

    /**
     * The form always carries action and the default locale's language code first, then the given
     * parts in order. A part whose value is null, such as a missing city, is left out.
     */
    private suspend fun post(action: String, vararg parts: Pair<String, String?>): ChatResponse {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("action", action)
            .addFormDataPart(Constants.BROWSER_LANGUAGE, Locale.getDefault().language)
        parts.forEach { (name, value) -> if (value != null) body.addFormDataPart(name, value) }
        // Any failure, cancellation included, is logged with the action name and rethrown
        // unchanged.
        return runCatching { chatApi.loadData(body.build()) }
            .onFailure { loggerInConsole.error(TAG, "$action: ${it.message}") }
            .getOrThrow()
    }

    private companion object {
        const val TAG = "ChatRepository"
        const val CITY = "city"
    }
}
