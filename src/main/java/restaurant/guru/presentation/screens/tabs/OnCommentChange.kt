/*
 * Stores each edit of the review comment field in the tabs state.
 */
package restaurant.guru.presentation.screens.tabs

import androidx.compose.ui.text.input.TextFieldValue

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.onCommentChange(value: TextFieldValue) {
    // Only the comment's value is replaced; its other fields stay as they were, because the
    // existing comment is copied.
    reduce {
        state.copy(
            comment = state.comment.copy(value = value),
        )
    }
}
