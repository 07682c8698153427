/*
 * Declares gallery profile callbacks for paging, fullscreen, back, restaurant photos and photo
 * removal.
 */
package restaurant.guru.presentation.screens.galleryProfile.store

interface GalleryProfileIntent {

    fun onBackClick()
    fun onPageChange(index: Int)
    fun onOpenRestaurantPhotosClick()
    fun onShowFullScreen(photo: String)
    fun onRemovePhotoClick()

}
