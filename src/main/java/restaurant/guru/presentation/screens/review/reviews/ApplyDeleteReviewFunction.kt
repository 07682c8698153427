/*
 * Adapts ReviewsStore.onApplyDeleteReviewClick into a reusable no-argument callback object.
 */
package restaurant.guru.presentation.screens.review.reviews

class ApplyDeleteReviewFunction(
    private val store: ReviewsStore
) : () -> Unit {

    override fun invoke() {
        store.onApplyDeleteReviewClick()
    }
}
