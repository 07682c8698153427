/*
 * Orbit reducer that marks the login content as loaded and returns the screen to sign-in.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.loadedSignIn() = reduce {
    // Also resets the recovery error text and clears the invalid-email flag.
    state.copy(
        content = Resource.Loaded(Unit),
        screenState = LoginScreenState.SignIn,
        recoveryError = String(),
        recoveryEmailInvalidVisible = false,
    )
}
