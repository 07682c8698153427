/*
 * Orbit store action that hides the remove-account dialog by reducing to a state copy with
 * isRemoveAccountDialogVisible false, keeping every other field.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.dismissRemoveAccountDialog() {
    reduce {
        state.copy(isRemoveAccountDialogVisible = false)
    }
}
