/*
 * Turns the store into a function value that forwards each chosen review sort to
 * onSortReviewChanged.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.screens.review.models.SortReview

private class SortReviewHandler(private val store: PlaceStore) : (SortReview) -> Unit {
    override fun invoke(sort: SortReview) {
        store.onSortReviewChanged(sort)
    }
}
