/*
 * Orbit store action that puts the new TextFieldValue into the about-me field.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.onAboutChanged(value: TextFieldValue) {
    // aboutMe is read outside reduce, so its other fields come from the state at this point rather
    // than from the state that reduce sees.
    val aboutMe = state.info.aboutMe
    reduce {
        state.copy(
            info = state.info.copy(
                aboutMe = aboutMe.copy(
                    value = value,
                )
            )
        )
    }
}
