/*
 * Loads restaurant details and paged listings from the restaurants API, turning optional
 * coordinates and filters into query maps. Details are cached in memory under a caller-chosen key.
 * getCachePlace reuses the cached entry only when it still holds the requested id, and otherwise
 * refetches.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi
import restaurant.guru.data.repository.RestaurantRepository

class RestaurantRepositoryImpl(
    private val restaurantsApi: RestaurantsApi,
) : RestaurantRepository {

    /**
     * Holds one model per key. Fetching a different id under the same key replaces the entry.
     */
    private val cachePlace = HashMap<Int, RestaurantFullApiModel>()

    override suspend fun getPlace(id: Long, key: Int, lat: Double?, lng: Double?): RestaurantFullApiModel {
        val map = mutableMapOf<String, String>()
        // Geo is sent only when both coordinates are set. For example, lat 50.1 and lng 30.2 give
        // geo "50.1,30.2" and accuracy "1".
        lat?.let { lat ->
            lng?.let { lng ->
                map["accuracy"] = "1"
                map["geo"] = "$lat,$lng"
            }
        }

        val response = restaurantsApi.place(id, "w400", 1, map)
        cachePlace[key] = response
        return response
    }

    override suspend fun getCachePlace(id: Long, key: Int, lat: Double?, lng: Double?): RestaurantFullApiModel =
         if(cachePlace[key]?.id == id) {
            cachePlace[key]!!
        } else {
            getPlace(id, key, lat, lng)
        }


    override suspend fun getPlaces(
        page: Int,
        perpage: Int,
        lat: Double?,
        lng: Double?,
        filters: Map<String, String>
    ): RestaurantsApiModel {
        val parameters = mutableMapOf(
            "perpage" to perpage.toString(),
            "page" to page.toString(),
            "tphotos" to "w400",
        )
        // Device coordinates are skipped when the filters already contain geo, or a location value
        // containing "is".
        if (filters["location"]?.contains("is") != true && !filters.containsKey("geo")) {
            if (lat != null && lng != null) {
                parameters["geo"] = "$lat,$lng"
            }
        }
        // Filters are merged last, so they override page, perpage or tphotos of the same name.
        parameters += filters
        return restaurantsApi.places(parameters)
    }
}
