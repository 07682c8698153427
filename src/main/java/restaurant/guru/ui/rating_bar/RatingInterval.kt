package restaurant.guru.ui.rating_bar

import kotlin.math.ceil

/**
 * How a touch on the bar turns into a rating.
 */
enum class RatingInterval {
    /**
     * Whole stars: a touch anywhere on a star (or in the gap after it) gives that star's number,
     * e.g. 2.3 star widths from the start gives 3; never below 1 or above starCount.
     */
    Full;

    fun ratingAt(position: Float, starCount: Int): Float =
        ceil(position).coerceIn(1f, starCount.toFloat())
}
