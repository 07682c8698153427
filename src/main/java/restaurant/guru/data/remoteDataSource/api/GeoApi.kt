/*
 * Two location lookups: citydetect takes caller-supplied query parameters, while geodetect sends
 * none and returns a GeodetectApiModel.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.CityResponse
import restaurant.guru.data.model.GeodetectApiModel

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GeoApi {
    @GET("/api/v2/citydetect")
    suspend fun citydetect(@QueryMap payload: Map<String, String>): CityResponse

    @GET("/api/v2/geodetect")
    suspend fun geodetect(): GeodetectApiModel
}
