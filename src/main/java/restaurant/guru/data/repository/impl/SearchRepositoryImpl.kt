/*
 * Wraps SearchApi and GeoApi for city search, city detection from coordinates and suggestions,
 * passing each request's parameters as a string map. Only cityDetect has a side effect: it stores
 * the detected country in Preferences before returning the result.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.Preferences
import restaurant.guru.data.model.CityResponse
import restaurant.guru.data.model.SuggestResponse
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.data.remoteDataSource.api.SearchApi
import restaurant.guru.data.repository.SearchRepository

class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val geoApi: GeoApi,
    private val preferences: Preferences,
) : SearchRepository {

    override suspend fun searchCity(query: String): List<CityResponse> {
        val map = mapOf("q" to query)
        return searchApi.searchCity(map)
    }

    override suspend fun cityDetect(lat: Double, lng: Double): CityResponse {
        val params = mapOf("geo" to "$lat,$lng")
        val citydetect = geoApi.citydetect(params)

        // A missing country id is stored as -1, and if the API call throws, the stored country is
        // left unchanged.
        val cid = citydetect.countryId ?: -1L
        preferences.updateCountry(cid)

        return citydetect
    }

    override suspend fun suggest(map: Map<String, String>): SuggestResponse =
        searchApi.suggest(map)
}
