/*
 * Shows a place's media split into tabs, either as a staggered grid or as a fullscreen horizontal
 * pager, with a modal bottom sheet for promo and review-complaint dialogs. All values come from
 * the store's `state`, and user actions go straight to store methods. Two launched effects keep
 * the pager and the store in sync. Page changes are pushed to the store, and the store's selected
 * photo index for the current tab scrolls the pager. The screen is Parcelable and stores only its
 * incoming type, which is enough to rebuild the store through the factory.
 */
package restaurant.guru.presentation.screens.galleryWithCategory

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.composables.GridMediasWidget
import restaurant.guru.presentation.screens.galleryWithCategory.composables.GalleryNewFullScreenMedia
import restaurant.guru.presentation.screens.galleryWithCategory.composables.GalleryNewPagerTabs
import restaurant.guru.presentation.screens.galleryWithCategory.composables.GalleryNewToolbar
import restaurant.guru.presentation.screens.galleryWithCategory.state.GalleryNewStoreState
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.restaurant.composable.PromoBottomSheetContent
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewBottomSheetContent
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens

/**
 * Each instance is bound to one `FromPlaceGallery` input, which becomes both the store's creation
 * argument and the only parcelled data.
 */
class GalleryNewScreen(
    private val incomingType: GalleryIncomingType.FromPlaceGallery,
) : BaseScreen<GalleryNewStoreState, GalleryNewStore>(), Parcelable {

    /**
     * The getter returns a composable lambda that resolves the store through Hilt's assisted
     * factory, handing it the screen's incoming type.
     */
    override val storeFactory: @Composable () -> GalleryNewStore
        get() = {
            getViewModel<GalleryNewStore, GalleryNewStore.Factory> { factory ->
                factory.create(incomingType)
            }
        }
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        // Runs on every composition, so the bottom tab bar stays hidden for as long as this screen
        // is shown.
        isBottomTabVisible.value = false
        // The page count is 0 while no tab is selected (index -1) or there are no tabs. Otherwise
        // it is the media count of the selected tab. For example, if the selected index is 1 and
        // `tabs[1].second` holds 12 items, there are 12 pages.
        val pagerState = rememberPagerState {
            if (state.selectedTabIndex.intValue < 0 || state.tabs.isEmpty()) 0
            else state.tabs[state.selectedTabIndex.intValue].second.size
        }
        // Remembered outside the grid/fullscreen branch, so the grid's scroll position survives
        // switching to fullscreen and back.
        val listState = rememberLazyStaggeredGridState()

        // White while the grid is shown, dark grey behind fullscreen media.
        val pagerBackground =
            if (state.galleryFullscreenState == GalleryFullscreenState.Hide) Color.White
            else darkGrey


        // With `skipHalfExpanded`, the sheet moves only between hidden and fully expanded.
        val sheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

        val coroutineScope = rememberCoroutineScope()


        // The constant key starts this effect once per composition lifetime. `snapshotFlow` emits
        // only when `currentPage` changes, and each new page is reported to the store.
        LaunchedEffect(key1 = "PagerChange", block = {
            snapshotFlow {
                pagerState.currentPage
            }.collectLatest(store::onPhotoPageChange)
        })

        // Waits until a tab is selected (index above -1), then switches to watching that tab's
        // entry in `selectedPhotoIndex`. Tabs with no entry yield null and are dropped. For
        // example, if tab 2 is selected and its index becomes 5, the pager scrolls to page 5.
        // Choosing another tab cancels the previous inner watch.
        LaunchedEffect(key1 = "SelectedPhotoPager", block = {
            snapshotFlow {
                state.selectedTabIndex.intValue
            }.filter {
                it > -1
            }.flatMapLatest {
                snapshotFlow {
                    state.selectedPhotoIndex[it]?.intValue
                }
            }.filterNotNull()
                .collectLatest {
                    pagerState.scrollToPage(it)
                }

        })

        // The gallery body is composed only inside the content slot of `state.content`.
        ResourceContentV2(
            resource = state.content,
        ) {
            // Sheet content follows `placeBottomSheetState`. Any other state leaves the sheet
            // empty.
            ModalBottomSheetLayout(
                sheetContent = {
                    when (val bottomSheet = state.placeBottomSheetState) {
                        is PlaceBottomSheetState.PromoBottomSheetDialog -> PromoBottomSheetContent(
                            promo = bottomSheet.promo,
                        ) {
                            // `hide()` suspends, so it is launched in the screen's remembered
                            // scope rather than called directly.
                            coroutineScope.launch { sheetState.hide() }
                        }

                        is PlaceBottomSheetState.ComplainReviewBottomSheetDialog -> ReviewBottomSheetContent(
                            id = bottomSheet.id,
                            onSendReview = store::onReportProblemClick,
                            onClose = {
                                coroutineScope.launch { sheetState.hide() }
                            }
                        )

                        else -> {}
                    }
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(
                    topStart = MaterialTheme.dimens.dp10,
                    topEnd = MaterialTheme.dimens.dp10,
                ),
            ) {
                Column(
                    modifier = Modifier
                        .background(pagerBackground)
                        .navigationBarsPadding()
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // When the selected index does not match a tab, the column returns early after
                    // applying its modifiers. The toolbar, tabs and media are then not drawn.
                    val selectedTab = state.tabs.getOrNull(state.selectedTabIndex.intValue)
                        ?: return@Column

                    GalleryNewToolbar(
                        title = state.title,
                        galleryFullscreenState = state.galleryFullscreenState,
                        onBackClick = store::onBackClick,
                        onAddPhotoClick = store::onAddPhotoClick,
                    )

                    // The tab row appears only in grid mode and only when there is more than one
                    // tab to choose from.
                    AnimatedVisibility(
                        visible = state.galleryFullscreenState == GalleryFullscreenState.Hide && state.tabs.size > 1,
                        modifier = Modifier.padding(
                            top = MaterialTheme.dimens.dp10
                        )
                    ) {
                        GalleryNewPagerTabs(
                            selectedTabIndex = state.selectedTabIndex,
                            tabs = state.tabs,
                            onTabClick = store::onTabClick,
                        )
                    }

                    if (state.galleryFullscreenState == GalleryFullscreenState.Hide) {

                        GridMediasWidget(
                            lazyGridState = listState,
                            photos = selectedTab.second,
                            onPhotoClick = store::onPhotoClick
                        )
                    } else {
                        // Each page draws the media at `pageIndex` from the selected tab. On a
                        // complaint, the store is told about the review before the sheet opens, so
                        // the sheet content is chosen from whatever state the store sets.
                        HorizontalPager(state = pagerState) { pageIndex ->
                            GalleryNewFullScreenMedia(
                                index = pageIndex,
                                data = selectedTab,
                                onComplainClick = { reviewId ->
                                    store.onComplainClick(reviewId)
                                    coroutineScope.launch { sheetState.show() }

                                }
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only `incomingType` is written, as a Serializable. `createFromParcel` must read it back in
     * the same single step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(incomingType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryNewScreen> =
            object : Parcelable.Creator<GalleryNewScreen> {
                override fun createFromParcel(parcel: Parcel) =
                    GalleryNewScreen(parcel.readSerializable() as GalleryIncomingType.FromPlaceGallery)

                override fun newArray(size: Int): Array<GalleryNewScreen?> =
                    arrayOfNulls(size)
            }
    }
}
