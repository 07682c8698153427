/*
 * One recommended entry, made of an icon URL and its title.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantRecommendedItems(
    val iconUrl: String,
    val itemTitle: String
) : Serializable
