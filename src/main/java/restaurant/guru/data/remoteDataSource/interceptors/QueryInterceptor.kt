package restaurant.guru.data.remoteDataSource.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the application id, device id and locale to the query of every request.
 */
class QueryInterceptor(
    private val appId: Long,
    private val deviceId: String,
    private val locale: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("app_id", appId.toString())
            .addQueryParameter("device_id", deviceId)
            .addQueryParameter("locale", locale)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
