/*
 * Posts AddProfilePhotoEffects.OpenFilePicker as a custom side effect so the view layer can open a
 * file picker. State is not changed, and the picked file is not received here.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.AddProfilePhotoEffects
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.openFilePickerEffect() =
    postSideEffect(
        CompositeEffect.CustomEffect(
            AddProfilePhotoEffects.OpenFilePicker
        )
    )
