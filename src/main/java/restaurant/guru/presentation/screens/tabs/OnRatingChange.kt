/*
 * Records a new review rating and enables the send button in the same state update.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.ui.button.ButtonLogicalState

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.onRatingChange(rating: Float) {
    // Every call enables the button, whatever the rating, even 0f, because the value is not
    // checked.
    reduce {
        state.copy(review = rating, sendReviewButtonState = ButtonLogicalState.ENABLED)
    }
}
