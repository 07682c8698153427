/*
 * Runs the remove-account step as an Orbit intent body on the profile edit store. It first logs
 * out through the store's auth interactor, then updates state, then posts a navigation effect.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.base.NavigateOptions
import restaurant.guru.presentation.screens.login.LoginScreen
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

// Drops the local session and sends the user back to the login screen.
internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.removeAccountFlow(
    store: ProfileEditNewStore
) {
    store.authInteractor.logoutLocal()
    // Closes the confirmation dialog in state before the screen is left.
    reduce { state.copy(isRemoveAccountDialogVisible = false) }
    // REPLACE_ALL asks for the login screen to replace the whole navigation stack rather than be
    // pushed on top.
    postSideEffect(CompositeEffect.Navigate(LoginScreen, NavigateOptions.REPLACE_ALL))
}
