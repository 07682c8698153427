/*
 * Orbit reducer that switches the login screen to the given state, clearing any pending error in
 * the same update.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.changeScreenState(
    screenState: LoginScreenState
) = reduce {
    state.copy(
        error = null,
        screenState = screenState,
    )
}
