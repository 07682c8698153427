/*
 * Orbit reducer for email edits: it replaces only the field's text, drops the general error and
 * stores the caller's invalid flag.
 */
package restaurant.guru.presentation.screens.login

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.emailChange(
    text: TextFieldValue,
    checkEmailError: Boolean,
) = reduce {
    // isEmailInvalid is taken from the caller as given, not worked out here.
    state.copy(
        error = null,
        email = state.email.copy(value = text),
        isEmailInvalid = checkEmailError,
    )
}
