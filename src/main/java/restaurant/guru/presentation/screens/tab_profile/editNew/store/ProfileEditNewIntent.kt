/*
 * Declares user-action callbacks for an edit-profile screen, adding back navigation, picking a
 * file by Uri, account removal with a dismissible dialog, saving, and permission results to
 * ProfileEditIntent.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import android.net.Uri
import restaurant.guru.presentation.screens.tab_profile.editNew.compose.ProfileEditIntent

interface ProfileEditNewIntent : ProfileEditIntent {

    fun onBackClick()

    fun onFilePickedFromStorage(uri: Uri)

    fun onApplyNotSave()

    fun onRemoveAccountClick()

    fun dismissRemoveAccountDialog()

    fun removeAccount()

    fun onSaveChangesClick()

    fun onPermissionResult(result: Map<String, Boolean>)

    fun onCloseEditSaveSuccess()

}
