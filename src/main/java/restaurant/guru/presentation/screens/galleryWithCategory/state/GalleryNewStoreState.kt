/*
 * Holds the state of the gallery screen with categories: a loading status, a title, tabs that each
 * pair a label with their media items, and the fullscreen and bottom-sheet states. The tab and
 * photo selections are Compose MutableIntState objects, so they change in place rather than
 * through a new state copy.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo

/**
 * copy() keeps the same MutableIntState objects, so a selection written through one copy shows in
 * every copy.
 */
data class GalleryNewStoreState(
    val content: Resource<Unit>,

    val title: String,

    val selectedTabIndex: MutableIntState,
    val selectedPhotoIndex: ImmutableMap<Int, MutableIntState>,

    val tabs: ImmutableList<Pair<String, ImmutableList<MediaWidgetInfo>>>,

    val galleryFullscreenState: GalleryFullscreenState,

    val placeBottomSheetState: PlaceBottomSheetState,
) {

    companion object {

        /**
         * The selected tab index of -1 matches no tab, since the tab list starts empty. This
         * single shared instance also shares its selection state with every state copied from it.
         */
        val INITIAL: GalleryNewStoreState = GalleryNewStoreState(
            content = Resource.Loaded(Unit),

            title = "",

            selectedTabIndex = mutableIntStateOf(-1),
            selectedPhotoIndex = persistentMapOf(),

            tabs = persistentListOf(),

            galleryFullscreenState = GalleryFullscreenState.Hide,

            placeBottomSheetState = PlaceBottomSheetState.None,
        )

    }

}
