/*
 * Assembles two OkHttp clients from injected interceptors. The main client uses cookies from the
 * shared CookieManager, SpeedEventListener timing, and the query and user-agent interceptors; only
 * in debug does it also get portInterceptor and chuckerInterceptor. The chat client carries
 * chatQueryInterceptor, withLoggingInterceptor and, in debug, chuckerInterceptor. Both clients use
 * 60-second read and connect timeouts.
 */
package restaurant.guru.data.remoteDataSource

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

import restaurant.guru.data.Preferences
import restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.QueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.UserAgentInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.withLoggingInterceptor

class HttpClientBuilder(
    private val queryInterceptor: QueryInterceptor,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val cookieManager: CookieManager,
    private val isDebug: Boolean,
    private val speedEventListener: SpeedEventListener,
    private val chuckerInterceptor: Interceptor,
    private val preferences: Preferences,
    private val portInterceptor: PortInterceptor,
    private val chatQueryInterceptor: ChatQueryInterceptor
) {

    /**
     * The isDebug parameter shadows the constructor field, so this client follows the caller's
     * flag, while the chat client follows the field.
     */
    fun buildHttpClient(isDebug: Boolean): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        // Added before every other application interceptor, so it sees each request first; OkHttp
        // runs application interceptors in the order they were added.
        if (isDebug && preferences.isPort7772()) {
            clientBuilder.addInterceptor(portInterceptor)
        }
        // userAgentInterceptor is a network interceptor, so it runs for each request sent over the
        // wire, redirects included, after the application interceptors.
        val loggingClientBuilder = clientBuilder.eventListener(speedEventListener)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor(queryInterceptor)
            .addNetworkInterceptor(userAgentInterceptor)
            .withLoggingInterceptor(isDebug)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        if (isDebug)
            loggingClientBuilder.addInterceptor(chuckerInterceptor)

        return loggingClientBuilder.build()
    }

    fun buildChatHttpClient(): OkHttpClient {
        val chatClientBuilder = OkHttpClient.Builder()
            .addInterceptor(chatQueryInterceptor)
            .withLoggingInterceptor(isDebug)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

        if (isDebug)
            chatClientBuilder.addInterceptor(chuckerInterceptor)

        return chatClientBuilder.build()
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
    }
}
