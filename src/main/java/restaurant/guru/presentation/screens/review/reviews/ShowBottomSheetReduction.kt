/*
 * Replaces only the bottom sheet part of the reviews state with the given value, keeping all other
 * fields unchanged.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.showBottomSheet(reviewsBottomSheetState: ReviewsBottomSheetState) = reduce {
    state.copy(
        reviewsBottomSheetState = reviewsBottomSheetState,
    )
}
