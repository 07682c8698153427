/*
 * Handles the sign-up click only by turning on the flag for the sign-up error dialog.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.onSignUpClick() {
    reduce {
        // Nothing here turns the flag off, so repeated clicks keep it true.
        state.copy(
            isSignUpErrorDialogVisible = true
        )
    }
}
