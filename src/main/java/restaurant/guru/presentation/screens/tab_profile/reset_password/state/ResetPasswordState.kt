/*
 * Holds everything the reset-password screen shows as one immutable data class, so any change is a
 * copy with new values, starting from INITIAL.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.state

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import restaurant.guru.R
import restaurant.guru.presentation.models.Resource

/**
 * Each password field has its own visual transformation and icon drawable id, so the two
 * visibility toggles stay independent; isNoComparePasswords pairs with
 * isNoComparePasswordsMessage.
 */
data class ResetPasswordState(
    val resource: Resource<Unit>,

    val title: String,

    val passwordField: TextFieldValue,
    val passwordFieldPlaceHolder: String,

    val repeatPasswordField: TextFieldValue,
    val repeatPasswordFieldPlaceHolder: String,

    val isNoComparePasswords: Boolean,
    val isNoComparePasswordsMessage: String,

    val buttonTitle: String,

    val passwordVisualTransformation: VisualTransformation,
    val repeatPasswordVisualTransformation: VisualTransformation,

    val passwordVisualIcon: Int,
    val repeatPasswordVisualIcon: Int,

    val isSuccessDialogVisible: Boolean
) {
    companion object {
        /**
         * Both fields start masked by PasswordVisualTransformation with the hide icon, resource
         * starts as Loaded(Unit) rather than loading, and all texts are empty.
         */
        val INITIAL = ResetPasswordState(
            resource = Resource.Loaded(Unit),

            title = "",

            passwordField = TextFieldValue(),
            passwordFieldPlaceHolder = "",

            repeatPasswordField = TextFieldValue(),
            repeatPasswordFieldPlaceHolder = "",

            isNoComparePasswords = false,
            isNoComparePasswordsMessage = "",

            buttonTitle = "",

            passwordVisualTransformation = PasswordVisualTransformation(),
            repeatPasswordVisualTransformation = PasswordVisualTransformation(),

            passwordVisualIcon = R.drawable.ic_password_hide,
            repeatPasswordVisualIcon = R.drawable.ic_password_hide,

            isSuccessDialogVisible = false
        )
    }
}
