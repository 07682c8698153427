/*
 * Pairs a rating type with an optional score and review count.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantRating(
    val type: RatingType,
    val rating: Float?,
    val reviews: Int
) : Serializable
