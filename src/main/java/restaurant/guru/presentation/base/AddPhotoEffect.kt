/*
 * Effects for adding a photo: permission request and file picker.
 */
package restaurant.guru.presentation.base

interface AddPhotoEffect {
    data object OnPermissionRequest : AddPhotoEffect

    data object OpenFilePicker : AddPhotoEffect
}
