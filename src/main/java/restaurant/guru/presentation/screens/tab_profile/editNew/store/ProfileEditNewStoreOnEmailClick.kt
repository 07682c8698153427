/*
 * Orbit store action that leaves the edit state unchanged and posts a Navigate side effect
 * carrying a new ProfileEditEmailScreen, which the UI can then open.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editEmail.ProfileEditEmailScreen
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onEmailClick() {
    postSideEffect(CompositeEffect.Navigate(ProfileEditEmailScreen()))
}
