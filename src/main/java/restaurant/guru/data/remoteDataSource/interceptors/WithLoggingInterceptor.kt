package restaurant.guru.data.remoteDataSource.interceptors

import android.util.Log
import okhttp3.OkHttpClient

/**
 * In debug builds logs each request with its response code and time; otherwise adds nothing.
 */
fun OkHttpClient.Builder.withLoggingInterceptor(isDebug: Boolean): OkHttpClient.Builder {
    if (!isDebug) return this
    return addInterceptor { chain ->
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d("OkHttp", "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        response
    }
}
