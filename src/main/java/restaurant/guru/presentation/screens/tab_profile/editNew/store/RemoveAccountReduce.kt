/*
 * Shows the remove-account dialog by setting isRemoveAccountDialogVisible in state. Nothing is
 * deleted and no side effect is posted here.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.removeAccountReduce() =
    reduce { state.copy(isRemoveAccountDialogVisible = true) }
