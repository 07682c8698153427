/*
 * Orbit reducer for dismissing the dialog: it hides the dialog and returns the screen to SignIn,
 * keeping the other fields as they were.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.dialogDismiss() = reduce {
    state.copy(
        screenState = LoginScreenState.SignIn,
        isDialog = false
    )
}
