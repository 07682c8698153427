/*
 * Orbit reducer that clears both email error markers, the field's own isError and the state-level
 * isEmptyEmailError, while keeping the typed email text.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.emailReset() = reduce {
    state.copy(
        email = state.email.copy(
            isError = false
        ),
        isEmptyEmailError = false
    )
}
