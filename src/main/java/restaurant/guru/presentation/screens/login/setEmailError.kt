/*
 * Orbit reducer that stores the given message as the recovery error, without touching the
 * invalid-email flag or other fields.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.setEmailError(
    errorMessage: String
) = reduce {
    state.copy(
        recoveryError = errorMessage,
    )
}
