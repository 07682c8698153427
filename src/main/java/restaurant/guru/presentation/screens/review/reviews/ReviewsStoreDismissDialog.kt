package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.dismissDialog() {
    // Resets only the dialog field; isRemoveReviewVisible is separate and left unchanged.
    reduce { state.copy(reviewsDialogState = ReviewsDialogState.None) }
}
