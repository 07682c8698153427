/*
 * Immutable data for one tag widget, carrying its rating, image and type together with the
 * isClickEnable and isSnippet flags.
 */
package restaurant.guru.presentation.screens.restaurant.model

import restaurant.guru.domain.entity.TagRatingType

data class PlaceTagWidgetInfo(
    val id: Long,
    val name: String,
    val rating: Float,
    val image: String,
    val type: TagRatingType,
    val isClickEnable: Boolean,
    val isSnippet: Boolean
)
