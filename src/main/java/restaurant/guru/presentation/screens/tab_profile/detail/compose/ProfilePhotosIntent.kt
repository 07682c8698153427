/*
 * Click callbacks for the profile photos: one photo by string id, or all photos.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.compose

interface ProfilePhotosIntent {
    fun onPhotoClick(id: String)
    fun onAllPhotosClick()
}
