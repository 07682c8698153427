/*
 * Tracks which reviews dialog is open: the "more" dialog holding one review, or none.
 */
package restaurant.guru.presentation.screens.review.reviews

import restaurant.guru.presentation.models.review.CommentUiInfo

sealed class ReviewsDialogState {

  class ReviewsReviewMoreDialog(
    val review: CommentUiInfo,
  ) : ReviewsDialogState()

  data object None : ReviewsDialogState()
}
