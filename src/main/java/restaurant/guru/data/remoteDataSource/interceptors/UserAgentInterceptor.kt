package restaurant.guru.data.remoteDataSource.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets User-Agent to the system agent followed by the application tag.
 */
class UserAgentInterceptor(
    private val appTag: String,
    private val httpAgent: String?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = listOfNotNull(httpAgent, appTag).joinToString(" ")
        return chain.proceed(
            chain.request().newBuilder().header("User-Agent", userAgent).build()
        )
    }
}
