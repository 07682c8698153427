/*
 * Stores a new TextFieldValue in the chat input state from an Orbit intent and keeps the rest of
 * the text field state.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import androidx.compose.ui.text.input.TextFieldValue

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.updateInput(
    value: TextFieldValue
) {
    reduce {
        // The nested copy replaces only value, so the other TextFieldState fields survive, unlike
        // clearInput, which resets them all.
        state.copy(inputState = state.inputState.copy(value = value))
    }
}
