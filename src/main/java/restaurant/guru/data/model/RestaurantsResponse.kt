/*
 * Wraps a nullable list of full restaurant models in a Serializable response.
 */
package restaurant.guru.data.model

import java.io.Serializable

data class RestaurantsResponse(
    val restaurants: List<RestaurantFullApiModel>?,
) : Serializable
