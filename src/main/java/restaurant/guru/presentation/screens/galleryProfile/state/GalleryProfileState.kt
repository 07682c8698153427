/*
 * Holds the immutable UI state of a gallery profile screen: load status, title, author details,
 * selected page, media and review lists, and fullscreen mode.
 */
package restaurant.guru.presentation.screens.galleryProfile.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo

data class GalleryProfileState(
    val resource: Resource<Unit>,
    val title: String,
    val selectedIndex: Int,
    val authorName: String,
    val authorImage: String,
    val reviewPreview: PlaceReviewPreviewInfo?,
    val medias: ImmutableList<MediaWidgetInfo>,
    val reviews: ImmutableList<PlaceReviewPreviewInfo>,
    val galleryFullscreenState: GalleryFullscreenState
) {
    companion object {
        /**
         * Starting state, marked Loaded though it has no content: strings and lists are empty, no
         * review preview, fullscreen hidden, and selectedIndex is -1, which is never a valid index
         * into any list.
         */
        val INITIAL = GalleryProfileState(
            resource = Resource.Loaded(Unit),
            title = "",
            selectedIndex = -1,
            authorName = "",
            authorImage = "",
            reviewPreview = null,
            medias = persistentListOf(),
            reviews = persistentListOf(),
            galleryFullscreenState = GalleryFullscreenState.Hide
        )
    }
}
