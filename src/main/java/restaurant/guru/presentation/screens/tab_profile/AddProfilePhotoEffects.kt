/*
 * Effects the add-profile-photo screen emits: request a permission, or open the file picker.
 */
package restaurant.guru.presentation.screens.tab_profile

sealed interface AddProfilePhotoEffects {
    data object OnPermissionRequest : AddProfilePhotoEffects
    data object OpenFilePicker : AddProfilePhotoEffects
}
