/*
 * Orbit store action that closes the save-result dialog by reducing to a copy with
 * isEditSaveDialogVisible false and leaves all other state fields unchanged.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onCloseEditSaveSuccess() {
    reduce {
        state.copy(isEditSaveDialogVisible = false)
    }
}
