/*
 * Voyager screen that shows the store's media either as a staggered grid or as a fullscreen pager,
 * chosen by the store's galleryFullscreenState. The incoming type goes into the Hilt-provided
 * GalleryStore through its Factory, and it is also the only value written to a Parcel, so a
 * restored screen rebuilds its store from the same input. User actions go back to the store as
 * method references, and the store's state decides which widget is drawn.
 */
package restaurant.guru.presentation.screens.gallery

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.gallery.composables.GalleryPagerWidget
import restaurant.guru.presentation.screens.gallery.composables.GridGalleryWidget
import restaurant.guru.presentation.screens.gallery.state.GalleryStoreState
import restaurant.guru.presentation.screens.gallery.store.GalleryStore

class GalleryScreen(
    private val incomingType: GalleryIncomingType
) : BaseScreen<GalleryStoreState, GalleryStore>(), Parcelable {

    /**
     * Data class toString includes every field, so different inputs give different keys, e.g.
     * "GalleryScreen FromReviews(id=5, index=0, title=...)", while an identical input gives the
     * same key.
     */
    override val key: String = "GalleryScreen $incomingType"

    /**
     * The store is created from this screen's incomingType, so the gallery content depends only on
     * what the screen was opened with.
     */
    override val storeFactory: @Composable () -> GalleryStore
        get() = {
            getViewModel<GalleryStore, GalleryStore.Factory> { factory: GalleryStore.Factory ->
                factory.create(incomingType)
            }
        }

    @Composable
    override fun Compose() {
        // Set on every composition, so the bottom tab bar stays hidden while this screen is shown.
        isBottomTabVisible.value = false
        // Remembered outside the when branches, so the grid scroll position survives a trip into
        // fullscreen and back.
        val gridState = rememberLazyStaggeredGridState()
        when (state.galleryFullscreenState) {
            GalleryFullscreenState.Show -> {
                // Back here calls onHideFullscreen and returns to the grid instead of leaving the
                // screen; swipes report the new index to the store.
                GalleryPagerWidget(
                    title = state.title,
                    index = state.selectedIndex,
                    medias = state.medias,
                    onBackClick = store::onHideFullscreen,
                    onIndexChange = store::onIndexChange
                )
            }

            // Here back calls onBackClick to leave the gallery, and a photo tap asks the store to
            // open fullscreen.
            GalleryFullscreenState.Hide -> GridGalleryWidget(
                title = state.title,
                photos = state.medias,
                onBackClick = store::onBackClick,
                onPhotoClick = store::onShowFullScreen,
                lazyGridState = gridState,
            )
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only incomingType is saved; createFromParcel must read exactly this one value back.
        dest.writeSerializable(incomingType)
    }

    class Creator : Parcelable.Creator<GalleryScreen> {
        override fun createFromParcel(parcel: Parcel): GalleryScreen {
            return GalleryScreen(incomingType = parcel.readSerializable() as GalleryIncomingType)
        }

        override fun newArray(size: Int): Array<GalleryScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryScreen> = Creator()
    }

}
