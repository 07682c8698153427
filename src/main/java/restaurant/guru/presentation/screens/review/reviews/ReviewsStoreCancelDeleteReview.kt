package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.cancelDeleteReview() {
    // Hides the dialog and clears idRemoveReview together, so neither stays set alone.
    reduce { state.copy(isRemoveReviewVisible = false, idRemoveReview = null) }
}
