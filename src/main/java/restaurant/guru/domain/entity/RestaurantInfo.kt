/*
 * Holds one restaurant's summary, with its star rating and vote count, as a serializable data
 * class.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

import restaurant.guru.domain.RatingStars

data class RestaurantInfo(
    val id: Long,
    val title: String,
    val icon: Int,
    val numberInCity: String,
    val imageUrl: String,
    val votesCount: Int,
    val ratingStars: RatingStars
) : Serializable
