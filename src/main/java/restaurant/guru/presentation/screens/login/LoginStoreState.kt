/*
 * Holds the whole login screen's UI state as one immutable value: sign-in or sign-up mode, field
 * contents, password visibility, validation flags, dialog state and social-login availability. A
 * fresh screen starts from INITIAL, and because every property is a val, a change means making a
 * new copy.
 */
package restaurant.guru.presentation.screens.login

import restaurant.guru.presentation.models.Resource
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.textfields.TextFieldState

/**
 * An absent message is shown two ways here: error uses null, while signUpErrorDialogMessage and
 * recoveryError start as empty strings.
 */
data class LoginStoreState(
    val content: Resource<Unit>,
    val error: String?,
    val isPasswordVisible: Boolean,
    val isRepeatPasswordVisible: Boolean,
    val screenState: LoginScreenState,
    val email: TextFieldState,
    val name: TextFieldState,
    val password: TextFieldState,
    val repeatPassword: TextFieldState,
    val isDialog: Boolean,
    val signUpButtonState: ButtonLogicalState,
    val isFacebookAvailable: Boolean,
    val isGoogleAvailable: Boolean,
    val isEmailInvalid: Boolean,
    val isSignUpErrorDialogVisible: Boolean,
    val signUpErrorDialogMessage: String,
    val recoveryError: String,
    val recoveryEmailInvalidVisible: Boolean,
    val isEmptyEmailError: Boolean,
    val isEmptyPasswordError: Boolean
) {
    companion object {
        /**
         * The starting state is SignIn mode with content already Loaded, both social providers
         * unavailable, the sign-up button enabled and every error flag cleared.
         */
        val INITIAL = LoginStoreState(
            content = Resource.Loaded(Unit),
            error = null,
            isPasswordVisible = false,
            isRepeatPasswordVisible = false,
            screenState = LoginScreenState.SignIn,
            email = TextFieldState.INITIAL,
            name = TextFieldState.INITIAL,
            password = TextFieldState.INITIAL,
            repeatPassword = TextFieldState.INITIAL,
            isDialog = false,
            signUpButtonState = ButtonLogicalState.ENABLED,
            isFacebookAvailable = false,
            isGoogleAvailable = false,
            isEmailInvalid = false,
            isSignUpErrorDialogVisible = false,
            signUpErrorDialogMessage = "",
            recoveryError = "",
            recoveryEmailInvalidVisible = false,
            isEmptyEmailError = false,
            isEmptyPasswordError = false
        )
    }
}
