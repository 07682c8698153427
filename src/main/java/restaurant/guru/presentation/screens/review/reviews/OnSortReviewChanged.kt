/*
 * Wraps the store's sort handler as a function value, passing each chosen sort order straight
 * through.
 */
package restaurant.guru.presentation.screens.review.reviews

import restaurant.guru.presentation.screens.review.models.SortReview

private class OnSortReviewChanged(private val store: ReviewsStore) : (SortReview) -> Unit {

    override fun invoke(sortType: SortReview) {
        store.onSortReviewChanged(sortType)
    }
}
