/*
 * Declares the screen's user actions: editing the email and password fields, submitting the
 * change, and going back.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.state

import androidx.compose.ui.text.input.TextFieldValue

interface ProfileEditEmailIntent {
    fun onEmailChange(value: TextFieldValue)
    fun onPasswordChange(value: TextFieldValue)
    fun onApplyChanges()
    fun onBackClick()
}
