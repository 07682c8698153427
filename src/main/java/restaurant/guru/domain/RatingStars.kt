/*
 * Holds an integer rating and a float star count, both defaulting to -1.
 */
package restaurant.guru.domain

data class RatingStars(
    val original: Int = -1,
    val stars: Float = -1f
)
