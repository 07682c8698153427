/*
 * Posts AddProfilePhotoEffects.OnPermissionRequest, wrapped as a custom side effect, so the view
 * layer can start a permission request for adding a profile photo. The store neither checks nor
 * records permission state, and state stays unchanged.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.AddProfilePhotoEffects
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onPermissionRequestEffect() =
    postSideEffect(
        CompositeEffect.CustomEffect(
            AddProfilePhotoEffects.OnPermissionRequest
        )
    )
