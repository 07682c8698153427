/*
 * Fetches filter data; all query parameters come from the caller's map.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.FiltersApiModel

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FiltersApi {
    @GET("/api/v2/filters/")
    suspend fun filters(@QueryMap parameter: Map<String, String>): FiltersApiModel
}
