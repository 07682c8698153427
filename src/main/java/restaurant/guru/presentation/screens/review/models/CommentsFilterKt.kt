/*
 * Is true only for a Rating filter with a reviewsCount of at least 1 and a non-blank
 * linkOnAgencyReviews.
 */
@file:JvmName("CommentsFilterKt")

package restaurant.guru.presentation.screens.review.models

val CommentsFilter.isShouldShowReadMoreReviews: Boolean
    get() = when(this) {
        is CommentsFilter.None -> false
        is CommentsFilter.Rating -> this.reviewsCount >= 1 && this.linkOnAgencyReviews.isNotBlank()
    }
