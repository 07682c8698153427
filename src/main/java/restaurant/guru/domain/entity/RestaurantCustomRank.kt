/*
 * Describes a ranking set tied to a city and country; each field defaults to an empty string.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantCustomRank(
    val setId: String = "",
    val cityId: String = "",
    val compiled: String = "",
    val cityName: String = "",
    val countryId: String = "",
    val rankType: String = "",
) : Serializable
