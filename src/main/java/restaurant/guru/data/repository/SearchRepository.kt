/*
 * Declares suspending search calls: suggestions from a string map, a city search by query
 * returning a list, and city detection by coordinates.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.CityResponse
import restaurant.guru.data.model.SuggestResponse

interface SearchRepository {
    suspend fun suggest(map: Map<String, String>): SuggestResponse

    suspend fun searchCity(query: String): List<CityResponse>

    suspend fun cityDetect(lat: Double, lng: Double): CityResponse
}
