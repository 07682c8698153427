/*
 * Opens the full review list for the current place and carries over the place id, the parent tab
 * and the current filters and sort order. The only thing chosen is which ReviewSource variant is
 * used.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.ReviewsScreen

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.navigateToAllReviews(
    fromSearch: Boolean,
    store: PlaceStore
) {
    // Both branches pass identical fields. For example, fromSearch = true yields SearchField, and
    // false yields Default.
    val source = if (fromSearch) {
        // toList hands the screen a new list, so later changes to the state's sort list do not
        // reach it.
        ReviewSource.SearchField(
            placeId = store.placeId,
            parentTab = store.parentTab,
            sortReviews = state.sortReviewList.toList(),
            ratingStar = state.ratingSelected,
            areaFilter = state.areaFilter
        )
    } else ReviewSource.Default(
        placeId = store.placeId,
        parentTab = store.parentTab,
        sortReviews = state.sortReviewList.toList(),
        ratingStar = state.ratingSelected,
        areaFilter = state.areaFilter
    )
    postSideEffect(
        CompositeEffect.Navigate(
            ReviewsScreen(source)
        )
    )
}
