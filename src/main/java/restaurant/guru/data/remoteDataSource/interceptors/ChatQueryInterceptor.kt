/*
 * Rewrites each request onto the saved chat base URL and attaches the stored chat cookie. After
 * the response, it merges any Set-Cookie values back into that stored cookie.
 */
package restaurant.guru.data.remoteDataSource.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import restaurant.guru.data.Preferences

/**
 * Moves a chat request onto the chat base URL kept in preferences and carries the chat session
 * cookie, which is kept apart from the main cookie store.
 */
class ChatQueryInterceptor(
    private val preferences: Preferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // With no saved or parseable base URL the original URL is kept. Otherwise the scheme, host
        // and port come from the base, and the request path is appended to the base path.
        preferences.fetchChatBaseUrl()?.toHttpUrlOrNull()?.let { base ->
            val url = base.newBuilder()
                .addPathSegments(request.url.encodedPath.trimStart('/'))
                .encodedQuery(request.url.encodedQuery)
                .build()
            builder.url(url)
        }
        preferences.chatCookie?.takeIf { it.isNotBlank() }?.let { builder.header("Cookie", it) }

        val response = chain.proceed(builder.build())
        val cookies = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (cookies.isNotEmpty()) {
            // Merges by cookie name: stored "a=1; b=2" with a new "b=3" saves "a=1; b=3", since
            // replacing a key keeps its place.
            val merged = LinkedHashMap<String, String>()
            preferences.chatCookie?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }
                ?.forEach { merged[it.substringBefore('=').trim()] = it }
            cookies.map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { merged[it.substringBefore('=').trim()] = it }
            preferences.chatCookie = merged.values.joinToString("; ")
        }
        return response
    }
}
