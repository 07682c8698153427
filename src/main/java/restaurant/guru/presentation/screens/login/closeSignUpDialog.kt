/*
 * Orbit reducer hiding the sign-up error dialog by clearing its visibility flag, leaving other
 * state fields unchanged.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.closeSignUpDialog() = reduce {
    state.copy(
        isSignUpErrorDialogVisible = false,
    )
}
