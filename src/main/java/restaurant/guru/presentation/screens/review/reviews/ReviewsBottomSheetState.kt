/*
 * Tracks which reviews bottom sheet is shown: one for a review id, or none.
 */
package restaurant.guru.presentation.screens.review.reviews

sealed class ReviewsBottomSheetState {

  class ReviewBottomSheetDialog(
    val id: String
  ) : ReviewsBottomSheetState()

  data object None : ReviewsBottomSheetState()
}
