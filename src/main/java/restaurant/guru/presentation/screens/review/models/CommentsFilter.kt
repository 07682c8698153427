/*
 * Models the review filters as a Serializable sealed hierarchy: None has an all-areas label and a
 * null filter, while Rating takes both from its RatingType.
 */
package restaurant.guru.presentation.screens.review.models

import java.io.Serializable

import restaurant.guru.R
import restaurant.guru.domain.entity.RatingType

sealed class CommentsFilter(val nameRes: Int, val filter: String?) : Serializable {
    class None : CommentsFilter(R.string.reviews_all_areas, null)

    data class Rating(
        val ratingType: RatingType,
        val reviewsCount: Int = -1,
        val rating: Float = -1F,
        val linkName: String = "",
        val linkOnAgencyReviews: String = ""
    ) : CommentsFilter(ratingType.nameRes, ratingType.sortId)
}
