/*
 * Flips whether the repeat-password field is shown, inverting the flag in the login state each
 * time it is called.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.onRepeatPasswordHideShowClick() {
    reduce {
        // Two calls in a row bring the flag back to where it started.
        state.copy(
            isRepeatPasswordVisible = !state.isRepeatPasswordVisible
        )
    }
}
