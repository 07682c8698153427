/*
 * Orbit store action that changes no state and posts one NavigateUp side effect, so the screen
 * closes and this action makes no save call.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onApplyNotSave() {
    postSideEffect(CompositeEffect.NavigateUp)
}
