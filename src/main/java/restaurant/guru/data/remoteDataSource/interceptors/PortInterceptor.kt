package restaurant.guru.data.remoteDataSource.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug switch: sends the request to port 7772 of the same host.
 */
class PortInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().port(7772).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
