/*
 * Drives the email-editing screen with an Orbit container; every change runs inside intent and
 * goes through reduce on a copy of the immutable state. On creation it fills in the current email,
 * and the field callbacks replace one field each. Submitting sets content to Loading and sends the
 * typed email and password to authInteractor. On success it reuses onBackClick to post NavigateUp;
 * on failure it returns content to its initial Loaded value.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.store

import androidx.compose.ui.text.input.TextFieldValue

import javax.inject.Inject

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_profile.editEmail.state.ProfileEditEmailIntent
import restaurant.guru.presentation.screens.tab_profile.editEmail.state.ProfileEditEmailState

class ProfileEditEmailStore @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
) : BaseStore<ProfileEditEmailState>(), ProfileEditEmailIntent {

    override val initialState = ProfileEditEmailState.INITIAL

    /**
     * Fills the email field with the stored address, so the user edits the current value instead
     * of typing it again.
     */
    init {
        intent {
            val userEmail = profileInteractor.fetchUserEmail()
            reduce { state.copy(email = state.email.copy(userEmail)) }
        }
    }

    override fun onEmailChange(value: TextFieldValue) { intent {
        reduce { state.copy(email = state.email.copy(value)) }
    } }

    override fun onPasswordChange(value: TextFieldValue) { intent {
        reduce { state.copy(password = state.password.copy(value)) }
    } }

    override fun onApplyChanges() { intent {
        // Sets content to Loading before the call so the UI can show that the submission is
        // pending.
        reduce { state.copy(content = Resource.Loading) }
        // runCatching keeps a failing editProfile from ending the intent, so the result below
        // decides whether to navigate.
        runCatching {
            authInteractor.editProfile(
                email = state.email.text,
                password = state.password.text
            )
        }
            // Navigates back only when the update succeeded; otherwise the screen stays open
            .onSuccess { onBackClick() }
            .onFailure { reduce { state.copy(content = initialState.content) } }
    } }

    /**
     * Navigation is posted as a side effect rather than kept in state, so ProfileEditEmailState
     * holds no record of it.
     */
    override fun onBackClick() { intent { postSideEffect(CompositeEffect.NavigateUp) } }
}
