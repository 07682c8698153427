/*
 * Wraps the suggestion and city search endpoints, taking query parameters from a map. The city
 * response is a bare JSON array parsed into a list.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.CityResponse
import restaurant.guru.data.model.SuggestResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchApi {

    @GET("/api/v2/suggest")
    suspend fun suggest(@QueryMap map: Map<String, String>): SuggestResponse

    @GET("/api/v2/search/city")
    suspend fun searchCity(@QueryMap map: Map<String, String>): List<CityResponse>

}
