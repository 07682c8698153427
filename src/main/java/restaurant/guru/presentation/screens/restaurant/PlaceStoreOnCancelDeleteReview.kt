/*
 * Cancels a pending review removal by resetting the removal prompt in the screen state.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onCancelDeleteReview() {
    reduce {
        // Both fields are reset in one copy, so no id is left behind once the prompt is hidden.
        state.copy(
            isRemoveReviewVisible = false,
            idRemoveReview = null
        )
    }
}
