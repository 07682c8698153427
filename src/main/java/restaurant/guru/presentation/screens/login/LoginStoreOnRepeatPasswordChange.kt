/*
 * Puts the text just typed into the repeat-password field of the login state, inside an Orbit
 * reduce.
 */
package restaurant.guru.presentation.screens.login

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.ui.textfields.TextFieldState

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.onRepeatPasswordChange(
    text: TextFieldValue
) {
    reduce {
        // Only the field's value is swapped, and copy carries over the field's other properties
        // unchanged.
        state.copy(
            repeatPassword = state.repeatPassword.copy(value = text)
        )
    }
}
