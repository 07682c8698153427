/*
 * Orbit reducer for password edits: it stores the new text and clears the general error, but keeps
 * the password field's isError flag as it was.
 */
package restaurant.guru.presentation.screens.login

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.passwordChange(
    text: TextFieldValue
) = reduce {
    state.copy(error = null, password = state.password.copy(value = text))
}
