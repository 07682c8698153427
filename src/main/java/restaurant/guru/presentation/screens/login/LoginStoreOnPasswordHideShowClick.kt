/*
 * Orbit reducer that flips password visibility on each call, so two calls in a row bring it back
 * to its starting value.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.passwordHideShowClick() = reduce {
    state.copy(
        isPasswordVisible = !state.isPasswordVisible
    )
}
