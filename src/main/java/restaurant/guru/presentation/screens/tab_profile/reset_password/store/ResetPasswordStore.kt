/*
 * Drives the reset-password screen as an Orbit MVI store: each user action launches an intent that
 * either reduces a fresh copy of ResetPasswordState or posts a navigation side effect. The init
 * intent fills in the screen's localized texts, and the two field callbacks keep the typed
 * passwords. The save action checks both fields before it calls AuthInteractor with the token
 * supplied through Factory. The request's Loading, Loaded and Error stages come back through
 * loadAsResource and become state changes or toasts.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.store

import android.content.Context
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_profile.reset_password.models.ResetPasswordIntent
import restaurant.guru.presentation.screens.tab_profile.reset_password.state.ResetPasswordState
import restaurant.guru.presentation.uiMessage
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.showToast

/**
 * The reset token is not in the injection graph, so it is passed at runtime through Factory.create
 * and kept for the reset call.
 */
class ResetPasswordStore @AssistedInject constructor(
    private val resourceProvider: ResourceProvider, private val authInteractor: AuthInteractor,
    @Assisted private val token: String,
    @ApplicationContext private val context: Context
): BaseStore<ResetPasswordState>(), ResetPasswordIntent {

    override val initialState: ResetPasswordState
        get() = ResetPasswordState.INITIAL

    init {
        // Runs once per store instance and replaces the INITIAL state's texts with strings
        // resolved from resources.
        intent {
            reduce {
                state.copy(
                    title = resourceProvider.getString(R.string.reset_password_title),
                    passwordFieldPlaceHolder = resourceProvider.getString(R.string.reset_password_password_placeholder),
                    repeatPasswordFieldPlaceHolder = resourceProvider.getString(R.string.reset_password_repeat_password_placeholder),
                    isNoComparePasswordsMessage = resourceProvider.getString(R.string.reset_password_no_compare_passwords),
                    buttonTitle = resourceProvider.getString(R.string.reset_password_button_title)
                )
            }
        }
    }

    override fun onPasswordChange(value: TextFieldValue) {
        intent {
            reduce {
                state.copy(passwordField = value)
            }
        }
    }

    override fun onRepeatPasswordChange(value: TextFieldValue) {
        // Compared against the password held before this intent runs. The mismatch flag is only
        // cleared here, never set: after a password of "abc", typing "abc" clears a shown
        // mismatch, while "ab" leaves the flag as it was. Only onSaveClick sets it.
        val isPasswordEquals = value.text == state.passwordField.text
        intent {
            reduce {
                state.copy(
                    repeatPasswordField = value,
                    isNoComparePasswords = if (isPasswordEquals) false else state.isNoComparePasswords
                )
            }
        }
    }

    override fun onSaveClick() {
        // isBlank also rejects whitespace-only input such as "   ". The repeat field is not
        // checked here, so an empty repeat falls through to the mismatch branch.
        if (state.passwordField.text.isBlank()){
            showToast(context, resourceProvider.getString(R.string.error_message_empty_passwords))
            return
        }
        if (passwordsCompare()) {
            intent {
                // On Loaded, the success dialog is turned on but resource is left unchanged.
                loadAsResource(authInteractor.resetByGmail(state.passwordField.text, token),
                        {},
                        stateReducer = { _, resource ->
                            when (resource) {
                                is Resource.Loading -> state.copy(resource = resource)
                                is Resource.Loaded -> state.copy(isSuccessDialogVisible = true)
                                is Resource.Error -> {
                                    // The toast is launched on the main dispatcher from inside the
                                    // reducer. If the error's UI message is blank, the generic
                                    // text is shown instead.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        val message = resource.error.uiMessage(context.resources)
                                        if (message.isBlank()) showToast(context, resourceProvider.getString(R.string.something_wrong))
                                        else showToast(context, message)
                                    }
                                    // Replaces the Loading value so the state no longer reports a
                                    // running request after a failure, and the fields stay
                                    // available for another attempt.
                                    state.copy(resource = Resource.Loaded(Unit))
                                }
                            }
                        }
                    )
            }
        } else {
            intent {
                reduce {
                    state.copy(isNoComparePasswords = true)
                }
            }
        }
    }

    override fun onTogglePasswordClick() {
        // None means the text is currently visible, and any other transformation counts as hidden.
        // Each click therefore flips between the two and swaps the icon to match.
        if (state.passwordVisualTransformation == VisualTransformation.None){
            intent {
                reduce {
                    state.copy(
                        passwordVisualTransformation = PasswordVisualTransformation(),
                        passwordVisualIcon = R.drawable.ic_password_hide
                    )
                }
            }
        } else {
            intent {
                reduce {
                    state.copy(
                        passwordVisualTransformation = VisualTransformation.None,
                        passwordVisualIcon = R.drawable.ic_password_show
                    )
                }
            }
        }
    }

    override fun onToggleRepeatPasswordClick() {
        // Same toggle as onTogglePasswordClick, applied to the repeat field's own transformation
        // and icon.
        if (state.repeatPasswordVisualTransformation == VisualTransformation.None){
            intent {
                reduce {
                    state.copy(
                        repeatPasswordVisualTransformation = PasswordVisualTransformation(),
                        repeatPasswordVisualIcon = R.drawable.ic_password_hide
                    )
                }
            }
        } else {
            intent {
                reduce {
                    state.copy(
                        repeatPasswordVisualTransformation = VisualTransformation.None,
                        repeatPasswordVisualIcon = R.drawable.ic_password_show
                    )
                }
            }
        }
    }

    override fun onDismissDialog() {
        intent {
            reduce {
                // The dialog flag is cleared before NavigateUp is posted, so the state no longer
                // shows the dialog when the screen is left.
                state.copy(isSuccessDialogVisible = false)
            }
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    private fun passwordsCompare(): Boolean = with(state){
        // Exact, case-sensitive comparison of the two texts, so "Abc" and "abc" count as
        // different.
        passwordField.text.contentEquals(repeatPasswordField.text)
    }

    @AssistedFactory
    interface Factory {
        fun create(resetToken: String): ResetPasswordStore
    }
}
