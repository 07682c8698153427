/*
 * Shows a profile's media gallery as a screen whose state comes from a GalleryProfileStore built
 * through Hilt for the given incomingType. Compose picks one of two layouts from
 * state.galleryFullscreenState: a review view with paged media when it is Show, or else a
 * staggered grid of thumbnails. Tapping a thumbnail calls store.onShowFullScreen, and every
 * toolbar and media action is forwarded to the store. Only incomingType is parcelled, so it is all
 * that a restored screen is rebuilt from.
 */
package restaurant.guru.presentation.screens.galleryProfile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.common.review.CommentPhotoWithReview
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.composables.GridMediasWidget
import restaurant.guru.presentation.screens.galleryProfile.state.GalleryProfileState
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.toolbar.Toolbar
import unnamed.ArrowBack32

class GalleryProfileScreen(private val incomingType: GalleryIncomingType.FromProfile) :
    BaseScreen<GalleryProfileState, GalleryProfileStore>(),
    Parcelable {

    /**
     * The key carries incomingType's string form, so gallery screens for different profile types
     * get different keys.
     */
    override val key: String = "GalleryProfileScreen $incomingType"

    /**
     * The assisted factory gets incomingType, and the store is created from it inside composition.
     */
    override val storeFactory: @Composable (() -> GalleryProfileStore)
        get() = {
            getViewModel<GalleryProfileStore, GalleryProfileStore.Factory> { modelFactory ->
                modelFactory.create(incomingType)
            }
        }

    @Composable
    override fun Compose() {

        // This is set on every recomposition, so the bottom tabs are shown whenever this screen
        // composes.
        isBottomTabVisible.value = true

        // This is remembered at the top of Compose, outside both branches, so the grid's scroll
        // state stays in composition while the full-screen layout is shown.
        val lazyListState = rememberLazyStaggeredGridState()

        ResourceContentV2(resource = state.resource) {
            // Only the exact Show value selects the full-screen layout; any other value falls
            // through to the grid.
            if (state.galleryFullscreenState == GalleryFullscreenState.Show) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = lightsWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Toolbar(
                        title = state.title,
                        leftIcon = ArrowBack32,
                        onLeftClick = { store.onBackClick() },
                    )

                    // If reviewPreview is null, the date and text become empty strings and the
                    // score becomes -1f. additions is always an empty list here.
                    CommentPhotoWithReview(
                        authorName = state.authorName,
                        authorImage = state.authorImage,
                        postedDate = state.reviewPreview?.postedDate.orEmpty(),
                        score = state.reviewPreview?.placeRating ?: -1f,
                        content = state.reviewPreview?.reviewDescription.orEmpty(),
                        selectedIndex = state.selectedIndex,
                        additions = listOf(),
                        medias =  state.medias,
                        onRestaurantPhotosClick = store::onOpenRestaurantPhotosClick,
                        onRemovePhotoClick = store::onRemovePhotoClick,
                        onPageChange = store::onPageChange,
                    )
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = lightsWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Toolbar(
                        title = state.title,
                        leftIcon = ArrowBack32,
                        onLeftClick = { store.onBackClick() },
                    )

                    HorizontalDivider(color = color208)

                    // The grid and the full-screen view both read state.medias, so a photo index
                    // from the grid refers to the same list.
                    GridMediasWidget(
                        lazyGridState = lazyListState,
                        photos = state.medias,
                        onPhotoClick = store::onShowFullScreen,
                    )
                }
            }
        }
    }

    // Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single write here must match the single readSerializable in createFromParcel.
        parcel.writeSerializable(incomingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android looks up to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<GalleryProfileScreen> {
        override fun createFromParcel(parcel: Parcel): GalleryProfileScreen {
            // The cast throws if the parcel holds anything other than a FromProfile value.
            return GalleryProfileScreen(parcel.readSerializable() as GalleryIncomingType.FromProfile)
        }

        override fun newArray(size: Int): Array<GalleryProfileScreen?> {
            return arrayOfNulls(size)
        }
    }
}
