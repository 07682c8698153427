/*
 * Resets the chat input from an Orbit intent by replacing the whole text field state with
 * TextFieldState.INITIAL.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState
import restaurant.guru.ui.textfields.TextFieldState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.clearInput() {
    reduce {
        // Unlike updateInput, every field of inputState is reset here, not only its value.
        state.copy(inputState = TextFieldState.INITIAL)
    }
}
