/*
 * Holds what the gallery screen shows: a title, the media items, the selected position and the
 * fullscreen display state, plus a fixed empty starting value.
 */
package restaurant.guru.presentation.screens.gallery.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo

data class GalleryStoreState(
    val title: String,
    val selectedIndex: Int,
    val medias: ImmutableList<MediaWidgetInfo>,
    val galleryFullscreenState: GalleryFullscreenState,
) {
    companion object {
        /**
         * selectedIndex -1 marks no selection, because the starting media list is empty and has no
         * valid index.
         */
        val INITIAL = GalleryStoreState(
            title = "",
            selectedIndex = -1,
            medias = persistentListOf(),
            galleryFullscreenState = GalleryFullscreenState.Hide
        )
    }
}
