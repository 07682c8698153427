/*
 * Replaces the text of the profile name entry in state when the user types. Every other field of
 * that entry and of the profile info is carried over by nested copy calls.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onNameChangeReduce(
    value: TextFieldValue
) {
    // Read outside reduce, so the name entry copied below comes from this earlier snapshot, not
    // from the state seen inside the reduce block.
    val nameTextFieldValue = state.info.nameTextFieldValue
    reduce {
        state.copy(
            info = state.info.copy(
                nameTextFieldValue = nameTextFieldValue.copy(
                    value = value
                )
            )
        )
    }
}
