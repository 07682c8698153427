/*
 * Forwards a chosen rating, or null, to the reviews store.
 */
package restaurant.guru.presentation.screens.review.reviews

private class OnRatingSelect(private val store: ReviewsStore) : (Int?) -> Unit {

    override fun invoke(rating: Int?) {
        store.onRatingSelect(rating)
    }
}
