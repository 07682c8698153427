/*
 * Holds one sort option: its title, type and selection flag.
 */
package restaurant.guru.presentation.screens.review.models

import java.io.Serializable

data class SortReview(
    val title: String,
    val type: SortReviewType,
    val isSelected: Boolean = false
) : Serializable
