/*
 * Renders the details screen for one place and also defines section composables for place details:
 * a features card, a rating prompt, a photo strip and a promo pager. PlaceScreen gets its
 * PlaceStore from a Hilt factory that receives placeId and parentTab. It then draws the store's
 * state in three parts: a modal bottom sheet whose content follows placeBottomSheetState, the
 * loaded place inside ResourceContent, and a review dialog driven by placeDialogState. Whether the
 * sheet is visible is held in the local ModalBottomSheetState, but which sheet shows is held in
 * the store, so callers set the store state before calling show().
 */
package restaurant.guru.presentation.screens.restaurant

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.launch
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.restaurant.composable.PromoBottomSheetContent
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentMoreDialog
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewBottomSheetContent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.theme.Color203
import restaurant.guru.ui.theme.dimens
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceFeature
import restaurant.guru.presentation.screens.restaurant.composable.PlaceMedia
import restaurant.guru.presentation.screens.restaurant.composable.PlacePromo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.rating_bar.RatingBar
import restaurant.guru.ui.rating_bar.RatingInterval
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.bold
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.typography

/**
 * Only placeId and parentTab are saved and restored through Parcel, so nothing else in the screen
 * survives process recreation.
 */
data class PlaceScreen(val placeId: Long, val parentTab: ParentSearchTab) : BaseScreen<PlaceStoreState, PlaceStore>() {

    /**
     * Built from both constructor values, so the same place opened under two different parent tabs
     * gets two distinct keys; the literal " + " becomes part of the string, as in "42 + " followed
     * by the tab's text.
     */
    override val key: String = "$placeId + $parentTab"

    /**
     * The store factory gets both constructor values, so the store is created for this exact place
     * and tab.
     */
    override val storeFactory: @Composable () -> PlaceStore
        get() = {
            getViewModel<PlaceStore, PlaceStore.Factory> { factory -> factory.create(placeId, parentTab) }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        val isBottomTabVisible = this.isBottomTabVisible
        // Runs on every recomposition, so the inherited isBottomTabVisible holder is set to false
        // again each time this screen composes.
        isBottomTabVisible.value = false
        
        // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // hide() and show() are suspend functions, so they are launched in this composition-scoped
        // coroutine scope from plain click callbacks.
        val scope = rememberCoroutineScope()

        val actionPanelModifier = Modifier
            .height(MaterialTheme.dimens.dp40)
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .background(Color203)

        // The sheet content is read from the store on each composition; any other
        // PlaceBottomSheetState value leaves the sheet empty.
        ModalBottomSheetLayout(
            sheetContent = {
                val sheetState = state.placeBottomSheetState
                when (sheetState) {
                    is PlaceBottomSheetState.PromoBottomSheetDialog -> PromoBottomSheetContent(
                        promo = sheetState.promo,
                        onClose = {
                            scope.launch {
                                bottomSheetState.hide()
                            }
                        }
                    )
                    is PlaceBottomSheetState.ComplainReviewBottomSheetDialog -> {
                        // The reported review id goes straight to store::onReportProblemClick;
                        // closing only hides the sheet and leaves the store's sheet state as it
                        // is.
                        ReviewBottomSheetContent(
                            id = sheetState.id,
                            onSendReview = store::onReportProblemClick,
                            onClose = {
                                scope.launch {
                                    bottomSheetState.hide()
                                }
                            }
                        )
                    }
                    else -> {}
                }
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = MaterialTheme.dimens.dp10,
                topEnd = MaterialTheme.dimens.dp10
            )
        ) {
            // The content lambda gets a builder configured with this screen, the shared
            // action-panel modifier, the scope and the sheet state, and calls it right away with
            // the current receiver and the loaded place, so the place content can open the same
            // sheet.
            ResourceContent(
                resource = state.content,
                onRepeat = { store.onBackClick() },
                loadingContent = ComposableSingletonsPlaceScreenKt.lambda_1,
            ) { place ->
                PlaceScreenBoxContent(
                    actionPanelModifier = actionPanelModifier,
                    screen = this@PlaceScreen,
                    scope = scope,
                    sheetState = bottomSheetState
                )(this, place)
            }
        }

        val placeDialogState = state.placeDialogState
        // The dialog is shown only for PlaceReviewDialog; it disappears once the store changes
        // placeDialogState.
        if (placeDialogState is PlaceDialogState.PlaceReviewDialog) {
            PlaceCommentMoreDialog(
                placeDialogState.id.toString(),
                { reviewId: String ->
                    store.showBottomSheet(PlaceBottomSheetState.ComplainReviewBottomSheetDialog(reviewId))
                    // The store's sheet state is set before show() is launched, so the sheet
                    // expands already holding the complaint content for that review id.
                    scope.launch {
                        bottomSheetState.show()
                    }
                },
                { store.onDismissDialog() }
            )
        }
    }

    /**
     * Fields are read in the same order writeToParcel writes them, long first and then the tab
     * name, so the two methods must change together. A missing name fails on !!, and an unknown
     * name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        placeId = parcel.readLong(),
        parentTab = ParentSearchTab.valueOf(parcel.readString()!!,)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(placeId)
        parcel.writeString(parentTab.name)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Item types of the place content list
        private const val PLACE_HEADER_KEY = 0
        /**
         * The type values run from 0 to 15 in sequence, one for each kind of content row.
         */
        private const val PLACE_HEADER_TYPE = 0
        private const val PLACE_RANKS_ORDER_TYPE = 1
        private const val PLACE_ADDRESS_TYPE = 2
        private const val PLACE_RECOMMENDED_TYPE = 3
        private const val PLACE_DESCRIPTION_TYPE = 4
        private const val PLACE_TAGS_TYPE = 5
        private const val REVIEW_PROMOS_TYPE = 6
        private const val PLACE_RATINGS_TITLE_TYPE = 7
        private const val REVIEW_PHOTOS_TYPE = 8
        private const val REVIEWS_TITLE_TYPE = 9
        private const val PLACE_SEARCH_COMMENTS_TYPE = 10
        private const val PLACE_SEND_REVIEW_TYPE = 11
        private const val PLACE_ALL_REVEIWS_TYPE = 12
        private const val LEAVE_REVIEW_TYPE = 13
        private const val PLACE_FEATURES_TYPE = 14
        private const val PLACE_RELATED_TYPE = 15

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceScreen> {
            override fun createFromParcel(parcel: Parcel): PlaceScreen {
                return PlaceScreen(parcel)
            }

            override fun newArray(size: Int): Array<PlaceScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}

@Composable
internal fun PlaceFeatures(
    info: PlaceFullWidgetInfo,
    onWebsiteClick: () -> Unit,
    onInstagramClick: () -> Unit,
) {
    // Returns before drawing anything when the feature list is empty, so the website and Instagram
    // links are hidden too in that case.
    if (info.features.isEmpty()) return
    // The first horizontal padding insets the rounded card from the screen edges; the second
    // padding, applied after background, spaces the content inside the card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color208)
            .padding(16.dp)
    ) {
        if (info.webSite.isNotBlank())
            PlaceWebsite(info.webSite, R.drawable.ic_web, onWebsiteClick)

        if (info.instagramId.isNotBlank())
            // The handle is shown with an "@" prefix, so "guru" displays as "@guru".
            PlaceWebsite("@${info.instagramId}", R.drawable.ic_instagram, onInstagramClick)

        SpacerHeight(MaterialTheme.dimens.dp14)

        Text(
            stringResource(R.string.restaurant_features),
            Modifier.fillMaxWidth(),
            color = darkGrey,
            style = typography.bodyLmediumRoboto.bold
        )

        PlaceFeature(info.features)
    }
}

@Composable
private fun PlaceWebsite(text: String, icon: Int, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), null)
        SpacerWidth(MaterialTheme.dimens.dp10)
        Text(
            text,
            Modifier.noRippleClickable(onClick = onClick),
            color = darkGrey,
            style = typography.bodyLnormalRoboto.copy(textDecoration = TextDecoration.Underline)
        )
    }
    SpacerHeight(height = MaterialTheme.dimens.dp6)
}

@Composable
internal fun LeaveReview(onRate: (Float) -> Unit) {
    SpacerHeight(MaterialTheme.dimens.dp35)
    Text(
        stringResource(R.string.share_your_experience),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = darkGrey,
        style = typography.titleAkrobatH3,
        textAlign = TextAlign.Start
    )
    SpacerHeight(MaterialTheme.dimens.dp20)
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        Alignment.Center
    ) {
        // The rating is always passed as 0F and is not kept in state here, so the bar always shows
        // empty; the chosen value reaches the caller only through onRate.
        RatingBar(
            rating = 0F,
            onRatingChange = onRate,
            size = 35.dp,
            spaceBetween = 10.dp,
            ratingInterval = RatingInterval.Full
        )
    }
    SpacerHeight(MaterialTheme.dimens.dp40)
}

@Composable
internal fun ReviewPhotos(
    state: LazyListState,
    list: ImmutableList<MediaWidgetInfo>,
    showGallery: (Int?) -> Unit
) {
    LazyRow(
        Modifier
            .height(201.dp)
            .fillMaxWidth(),
        state,
        contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // At most six photos get tiles. Because take keeps the leading items, each tile's index
        // also equals its index in the full list. contentPath is used as the item key, so it must
        // be unique among those six.
        val photos = list.take(6)
        itemsIndexed(photos, { _, info -> info.contentPath }) { index, info ->
            PlaceMedia(info) { showGallery(index) }
        }
        // "See all" tile opens the gallery without a selected photo
        if (list.size > photos.size) item {
            // Background and clip come before clickable, so the press feedback stays inside the
            // rounded corners; the padding comes after, so it lies inside the clickable area.
            Column(
                Modifier
                    .fillMaxHeight()
                    .background(color208, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        showGallery(null)
                    }
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(painterResource(R.drawable.gallery), null)
                SpacerHeight(MaterialTheme.dimens.dp10)
                Text(
                    stringResource(R.string.see_all),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }
    }
}

@Composable
internal fun ReviewPromos(
    state: PagerState,
    promos: ImmutableList<PlacePromoWidgetInfo>,
    onDetailsClick: (PlacePromoWidgetInfo) -> Unit,
    onWishlistClick: (Long, Boolean) -> Unit,
) {
    val values = PaddingValues(start = MaterialTheme.dimens.dp16, end = MaterialTheme.dimens.dp16)
    // The page count comes from the PagerState and not from promos, so that count must not be
    // larger than promos.size, or promos[it] throws. Pages are keyed by each promo's string form.
    HorizontalPager(
        state,
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = values,
        pageSpacing = MaterialTheme.dimens.dp8,
        verticalAlignment = Alignment.Top,
        key = { promos[it].toString() }
    ) {
        val promo = promos[it]
        PlacePromo(
            promo,
            { onDetailsClick(promo) },
            { onWishlistClick(promo.id, promo.inWishlist) },
        )
    }
}
