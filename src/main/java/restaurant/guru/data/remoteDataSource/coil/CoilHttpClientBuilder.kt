/*
 * Builds a default OkHttpClient with the given listener attached, so each call it runs reports
 * events for timing.
 */
package restaurant.guru.data.remoteDataSource.coil

import okhttp3.OkHttpClient

class CoilHttpClientBuilder {

    fun buildCoilClient(eventListener: CoilHttpEventListener): OkHttpClient =
        OkHttpClient.Builder()
            .eventListener(eventListener)
            .build()
}
