/*
 * Posts a toast side effect carrying a fixed literal message that says permissions were not
 * granted. State is left unchanged.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.permissionDeniedToast() =
    postSideEffect(
        CompositeEffect.ShowToast("Permissions not granted")
    )
