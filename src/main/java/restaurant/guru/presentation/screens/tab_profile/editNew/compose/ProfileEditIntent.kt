/*
 * Callbacks the profile edit screen raises: three text edits that each pass the whole
 * TextFieldValue, plus four clicks with no arguments.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.compose

import androidx.compose.ui.text.input.TextFieldValue

interface ProfileEditIntent {
    fun onNameChange(value: TextFieldValue)

    fun onWebSiteChanged(value: TextFieldValue)

    fun onSearchCityClick()

    fun onAboutChanged(value: TextFieldValue)

    fun onSaveClick()

    fun onEmailClick()

    fun onPickPhotoClick()
}
