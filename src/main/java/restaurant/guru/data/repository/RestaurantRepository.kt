/*
 * Declares suspending place lookups: a single place by id and key, and a filtered page of places.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantsApiModel

interface RestaurantRepository {

    suspend fun getPlace(
        id: Long,
        key: Int,
        lat: Double?,
        lng: Double?
    ): RestaurantFullApiModel

    /**
     * Takes the same arguments and returns the same model as getPlace.
     */
    suspend fun getCachePlace(
        id: Long,
        key: Int,
        lat: Double?,
        lng: Double?
    ): RestaurantFullApiModel

    /**
     * perpage defaults to 30; filters is required, while lat and lng may be null.
     */
    suspend fun getPlaces(
        page: Int,
        perpage: Int = 30,
        lat: Double?,
        lng: Double?,
        filters: Map<String, String>
    ): RestaurantsApiModel
}
