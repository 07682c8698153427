/*
 * Declares gallery screen callbacks for paging, fullscreen toggling and back navigation.
 */
package restaurant.guru.presentation.screens.gallery.store

interface GalleryIntent {

    fun onIndexChange(index: Int)
    fun onHideFullscreen()
    fun onShowFullScreen(photo: String)
    fun onBackClick()

}
