/*
 * Declares the callbacks a reset-password screen invokes for user actions; extending the toolbar
 * intent lets one implementation handle both.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.models

import androidx.compose.ui.text.input.TextFieldValue
import restaurant.guru.presentation.screens.tab_profile.reset_password.compose.ResetPasswordToolbarIntent

interface ResetPasswordIntent : ResetPasswordToolbarIntent {

    /**
     * Receives the whole TextFieldValue, keeping cursor and selection, not only text.
     */
    fun onPasswordChange(value: TextFieldValue)

    fun onRepeatPasswordChange(value: TextFieldValue)

    fun onTogglePasswordClick()

    fun onToggleRepeatPasswordClick()

    fun onDismissDialog()

    fun onSaveClick()
}
