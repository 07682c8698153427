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

data class PlaceScreen(val placeId: Long, val parentTab: ParentSearchTab) : BaseScreen<PlaceStoreState, PlaceStore>() {

    /**
     * The key includes the parent tab, so the same place opened from two tabs gives two distinct
     * screens. For placeId 42 the key is "42 + " followed by the tab name, with the plus sign kept
     * as literal text.
     */
    override val key: String = "$placeId + $parentTab"

    override val storeFactory: @Composable () -> PlaceStore
        get() = {
            getViewModel<PlaceStore, PlaceStore.Factory> { factory -> factory.create(placeId, parentTab) }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        val isBottomTabVisible = isBottomTabVisible()
        // This runs on every recomposition, so the bottom tabs stay hidden for as long as this
        // screen is composed.
        isBottomTabVisible.value = false
        
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val scope = rememberCoroutineScope()

        val actionPanelModifier = Modifier
            .height(MaterialTheme.dimens.dp40)
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .background(Color203)

        ModalBottomSheetLayout(
            sheetContent = {
                val sheetState = state.placeBottomSheetState
                when (sheetState) {
                    is PlaceBottomSheetState.PromoBottomSheetDialog -> PromoBottomSheetContent(
                        promoWidget = sheetState.promo,
                        clickAction = {
                            scope.launch {
                                // hide() suspends while the animation runs, so it is launched in
                                // the composition scope rather than called directly.
                                bottomSheetState.hide()
                            }
                        }
                    )
                    is PlaceBottomSheetState.ComplainReviewBottomSheetDialog -> {
                        ReviewBottomSheetContent(
                            reviewId = sheetState.id,
                            deleteAction = store::onComplainReview,
                            closeClickAction = {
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
            ResourceContent(
                resourceScreenState = state.content,
                clickBackAction = { store.onBackClick() },
                actionPanelContent = {},
            )
            { resource ->
                val lazyListState = rememberLazyListState()
                ScreenComponentUI(
                    resource = resource,
                    state = lazyListState,
                    actionPanelModifier = actionPanelModifier,
                    clickPromo = { promo: PlacePromoWidgetInfo ->
                        store.showBottomSheet(PlaceBottomSheetState.PromoBottomSheetDialog(promo))
                        scope.launch {
                            bottomSheetState.show()
                        }
                    },
                    clickFilterReviews = store::showReviewsFilter,
                    clickReload = {  },
                    clickSelectPeriod = {},
                    runTranslate = store::runTranslate,
                    clickListButtonAction = store::onListClick,
                    clickReviewsTab = store::onClickReviewsTab,
                    clickCommentTab = store::onClickCommentsTab,
                    clickRate = store::onRateClick,
                    clickSendReview = store::onSendReviewClick,
                    clickHours = {},
                    runLocation = store::runLocation,
                    runCall = store::runCall,
                    runWebsite = store::runWebsite,
                    clickMap = store::onMapClick,
                    clickOpenReviewPictures = store::onOpenReviewPictures,
                    onFabEvent = store::showFavoritesAddDialog,
                    clickAllReviewsButton = store::onAllReviewsClick,
                    clickAddImages = store::onAddImagesClick,
                    clickLocalPost = store::onLocalPostClick,
                    roomClick = store::onFeatureFilterChipClick,
                    relatedClick = store::onRelatedClick,
                )
            }
        }

        val placeDialogState = state.placeDialogState
        if (placeDialogState is PlaceDialogState.PlaceReviewDialog) {
            PlaceCommentMoreDialog(
                placeDialogState.id.toString(),
                { reviewId: String ->
                    store.showBottomSheet(PlaceBottomSheetState.ComplainReviewBottomSheetDialog(reviewId))
                    scope.launch {
                        bottomSheetState.show()
                    }
                },
                { store.onDismissDialog() }
            )
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them, a long and then the tab name;
     * changing either side alone breaks restoring. valueOf throws if the stored name is no longer
     * an enum constant, and a null string fails at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        placeId = parcel.readLong(),
        parentTab = ParentSearchTab.valueOf(parcel.readString()!!,)
    )

    /**
     * Writes the tab by enum name rather than ordinal, so reordering the enum constants keeps
     * restored screens valid; renaming a constant does not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(placeId)
        parcel.writeString(parentTab.name)
    }

    override fun describeContents(): Int {
        // Zero because the parcel holds no file descriptors.
        return 0
    }

    companion object {
        // Item types of the place content list
        private const val PLACE_HEADER_KEY = 0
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

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparcelling.
         */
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
