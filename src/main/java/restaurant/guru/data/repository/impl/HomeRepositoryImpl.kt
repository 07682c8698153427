/*
 * Requests the home lists with photo size, client hour and an optional location entry.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.Constants
import restaurant.guru.data.model.ListsApiModel
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi
import restaurant.guru.data.repository.HomeRepository

class HomeRepositoryImpl(
    private val restaurantsApi: RestaurantsApi,
) : HomeRepository {

    /**
     * locationEntry is either "geo" to "lat,lng" or "city_id" to the city id.
     */
    override suspend fun list(
        locationEntry: Pair<String, String>?,
        dateTime: String
    ): ListsApiModel {
        val parameters = mutableMapOf(
            Constants.QUERY_T_PHOTOS to Constants.IMAGE_W400,
            Constants.QUERY_CLIENT_TIME_HOUR to dateTime,
        )
        // A null entry sends no location; an entry whose key matches a default replaces that
        // default.
        locationEntry?.let { parameters += it }
        return restaurantsApi.lists(parameters)
    }
}
