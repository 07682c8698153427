/*
 * Replaces only the dialog part of the reviews state with the given dialog state, leaving every
 * other field as it was.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.openDialog(dialogState: ReviewsDialogState) = reduce {
    state.copy(
        reviewsDialogState = dialogState,
    )
}
