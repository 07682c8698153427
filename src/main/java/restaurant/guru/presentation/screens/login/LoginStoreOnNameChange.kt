/*
 * Orbit reducer that stores newly typed name text; unlike the email and password reducers, it
 * leaves the error field untouched.
 */
package restaurant.guru.presentation.screens.login

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.nameChange(
    text: TextFieldValue
) = reduce {
    state.copy(name = state.name.copy(value = text))
}
