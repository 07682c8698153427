/*
 * Immutable display data for one related-place widget; as a data class, equality and copy() cover
 * all seven fields.
 */
package restaurant.guru.presentation.screens.restaurant.model

import restaurant.guru.domain.RatingStars

data class PlaceRelatedWidgetInfo(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val icon: Int,
    val numberInCity: String,
    val votesCount: Int,
    val ratingStars: RatingStars,
)
