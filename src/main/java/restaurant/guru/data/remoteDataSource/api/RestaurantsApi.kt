/*
 * Fetches restaurant lists and a single restaurant's details, with filter and location parameters
 * supplied as string maps.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.ListsApiModel
import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantsApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantsApi {

    /**
     * encoded = true inserts the map's keys and values unescaped, so they must already be
     * URL-encoded. lists below lets Retrofit escape instead.
     */
    @GET("/api/v2/places")
    suspend fun places(@QueryMap(encoded = true) map: Map<String, String>): RestaurantsApiModel

    @GET("/api/v2/lists")
    suspend fun lists(@QueryMap map: Map<String, String>): ListsApiModel

    /**
     * The geoQuery entries are appended next to tphotos and nocache. Here nocache is an Int, not
     * the fixed literal used elsewhere.
     */
    @GET("/api/v2/places/{id}")
    suspend fun place(
        @Path("id") id: Long,
        @Query("tphotos") tPhotos: String,
        @Query("nocache") nocache: Int,
        @QueryMap geoQuery: Map<String, String>
    ): RestaurantFullApiModel

}
