/*
 * Adapts ReviewsStore.onCancelDeleteReview into a reusable no-argument callback object.
 */
package restaurant.guru.presentation.screens.review.reviews

class CancelDeleteReviewFunction(
    private val store: ReviewsStore
) : () -> Unit {

    override fun invoke() {
        store.onCancelDeleteReview()
    }
}
