/*
 * Groups recommended items under an optional title and body text.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantRecommended(
    val title: String?,
    val body: String?,
    val items: List<RestaurantRecommendedItems>
) : Serializable
