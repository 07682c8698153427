/*
 * Holds the email and password field states plus the submission status in content; INITIAL starts
 * as Loaded with default field states, so nothing shows as pending before the stored email
 * arrives.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.state

import restaurant.guru.presentation.models.Resource
import restaurant.guru.ui.textfields.TextFieldState

data class ProfileEditEmailState(
    val content: Resource<Unit>,
    val email: TextFieldState,
    val password: TextFieldState
) {
    companion object {
        val INITIAL =
            ProfileEditEmailState(
                content = Resource.Loaded(Unit),
                email = TextFieldState(),
                password = TextFieldState()
            )
    }
}
