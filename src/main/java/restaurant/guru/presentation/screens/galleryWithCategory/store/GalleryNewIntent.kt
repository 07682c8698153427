/*
 * Declares the callbacks the gallery screen sends to its store: back and add-photo clicks, tab and
 * photo paging, fullscreen toggling, and complaints or problem reports about an image.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store

interface GalleryNewIntent {

    fun onBackClick()

    fun onAddPhotoClick()

    fun onTabClick(index: Int)
    fun onTabChange(index: Int)

    fun onPhotoClick(photo: String)
    fun onPhotoPageChange(index: Int)

    fun onShowFullScreen(photo: String)
    fun onHideFullscreen()

    fun onComplainClick(reviewId: String)

    fun onReportProblemClick(
        imageId: String,
        comment: String,
        cause: String,
    )

}
