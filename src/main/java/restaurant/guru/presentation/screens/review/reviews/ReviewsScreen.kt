/*
 * Shows a restaurant's reviews as a Voyager screen that can be parcelled and restored, and adds
 * helper composables for the toolbar, each review block and the empty state. The screen builds its
 * ReviewsStore through a Hilt factory and passes it a bundle that carries the review source.
 * Compose hides the bottom tabs, watches list scrolling and renders the loaded content with a
 * retry action. It also chains two overlays: the "more" dialog for a review opens the report
 * bottom sheet, and sending or closing that sheet hides it again.
 */
package restaurant.guru.presentation.screens.review.reviews

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.launch
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentMoreDialog
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewBottomSheetContent
import restaurant.guru.ui.ResourceContentV2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.R
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.common.review.CommentPreview
import restaurant.guru.presentation.screens.review.models.SortReviewType
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentReview
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewOwnerAnswer
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.promoBGColor
import restaurant.guru.ui.theme.typography

/**
 * The bundle persists with the screen, so once it holds the source it is reused whenever the store
 * is created again.
 */
data class ReviewsScreen(
    private val reviewSource: ReviewSource,
    private val bundle: Bundle = bundleOf()
) : BaseScreen<ReviewsStoreState, ReviewsStore>(), Parcelable {

    /**
     * The key is built from the source's string form, so two screens whose sources print the same
     * get the same key.
     */
    override val key: String = reviewSource.toString()

    override val storeFactory: @Composable () -> ReviewsStore
        get() = {
            // The source is put into the bundle only once so the store can read it on creation
            getViewModel<ReviewsStore, ReviewsStore.Factory> { factory ->
                if (bundle.isEmpty) {
                    // A screen restored from a parcel already has the source in its bundle, so the
                    // empty check skips this put.
                    bundle.putSerializable(SOURCE_KEY, reviewSource)
                }
                factory.create(bundle)
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        // This is set on every recomposition, so the bottom tabs stay hidden while this screen is
        // shown.
        isBottomTabVisible.value = false
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
        )

        // The key is a constant, so hideTabs runs once each time the screen enters composition,
        // not on recomposition.
        DisposableEffect("TabsEffect") {
            store.hideTabs()

            onDispose {
            }
        }

        val scope = rememberCoroutineScope()

        DisposableEffect(Unit) {
            onDispose {
            }
        }

        val lazyListState = rememberLazyListState()

        // lazyListState is remembered, so this observer starts once and keeps running until the
        // state instance changes or the screen leaves composition.
        LaunchedEffect(lazyListState) {
            observeLastVisibleItem(lazyListState, this@ReviewsScreen)
        }

        val bottomSheetShape = RoundedCornerShape(
            topStart = 10.dp, topEnd = 10.dp, bottomStart = 0.dp, bottomEnd = 0.dp
        )

        // The sheet only has content while the store's bottom-sheet state is
        // ReviewBottomSheetDialog; in any other state it is empty.
        ModalBottomSheetLayout(sheetContent = {
            state.reviewsBottomSheetState.let { state ->
                if (state is ReviewsBottomSheetState.ReviewBottomSheetDialog) {
                    val commentId = state.id
                    ReviewBottomSheetContent(
                        id = commentId, onSendReview = { id, comment, cause ->
                            store.onReportProblemClick(id, comment, cause)
                        }
                    ) {
                        // hide() is a suspend call, so it runs in the composition's coroutine
                        // scope instead of directly in the callback.
                        scope.launch {
                            sheetState.hide()
                        }
                    }
                }

            }
        }, sheetState = sheetState, sheetShape = bottomSheetShape
        ) {
            // onRepeat lets the resource wrapper call store.load() again when the user retries.
            ResourceContentV2(resource = state.content, onRepeat = {
                store.load()
            }) {
                ReviewsScreenBoxContent(this@ReviewsScreen, lazyListState, scope)
            }
        }

        state.reviewsDialogState.let { state ->
            if (state is ReviewsDialogState.ReviewsReviewMoreDialog) {
                // The dialog takes the id as a string, so the numeric commentId is converted here.
                val reviewId = state.review.commentId.toString()
                PlaceCommentMoreDialog(id = reviewId, onItemClick = {
                    store.showBottomSheet(ReviewsBottomSheetState.ReviewBottomSheetDialog(it))
                    scope.launch {
                        // The bottom-sheet state is set on the store before the sheet is shown,
                        // and show() is suspend, so it is launched in the scope.
                        sheetState.show()
                    }
                }) {
                    // Closing the dialog without choosing an item tells the store to clear the
                    // dialog state.
                    store.onDismissDialog()
                }
            }
        }


    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the source first and then the bundle, so these writes must stay
        // in this order.
        dest.writeSerializable(reviewSource)
        dest.writeBundle(bundle)
    }

    companion object {

        /**
         * This is the bundle key under which the review source is handed to the store factory.
         */
        const val SOURCE_KEY = "SOURCE_KEY"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewsScreen> {
            override fun createFromParcel(parcel: Parcel): ReviewsScreen {
                return ReviewsScreen(
                    reviewSource = parcel.readSerializable() as ReviewSource,
                    bundle = parcel.readBundle(ReviewsScreen::class.java.classLoader)!!
                )

            }

            override fun newArray(size: Int): Array<ReviewsScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Draws a 53dp bar with a back icon on the left and a title that takes the remaining width.
 */
@Composable
fun ReviewsToolbar(
    title: String,
    onBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .background(color208),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back_red),
            contentDescription = null,
            modifier = Modifier
                .padding(start = MaterialTheme.dimens.dp16)
                .clickable { onBackClick() }
        )
        // weight(1F) gives the title all leftover space, and long titles are cut to one line with
        // an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .weight(1F)
                .padding(horizontal = MaterialTheme.dimens.dp16),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyXlmediumAkrobat
        )
    }
}

/**
 * Renders one review with its owner answers and replies; index is its position in state.review and
 * decides whether a divider follows.
 */
@Composable
fun ReviewCommentBlock(
    store: ReviewsStore,
    state: ReviewsStoreState,
    index: Int,
    info: CommentUiInfo,
) {
    // Reviews marked isBySnippet get the promo background, and all others get the plain light one.
    val backgroundColor = if (info.isBySnippet) promoBGColor else lightsWhite

    Column(
        modifier = Modifier.background(backgroundColor),
    ) {
        SpacerHeight(MaterialTheme.dimens.dp16)

        CommentPreview(info, store)

        // Owner answers are shown only when isShowComments is set, while child replies below are
        // always shown.
        if (info.isShowComments) {
            info.answers.forEach { answer ->
                SpacerHeight(MaterialTheme.dimens.dp20)

                ReviewOwnerAnswer(answer)
            }
        }

        info.child.forEach { reviewChild ->
            SpacerHeight(MaterialTheme.dimens.dp20)

            // Edit passes the reply's own id together with the reply object; commenting passes the
            // reply's parentId followed by its commentId.
            PlaceCommentReview(
                review = reviewChild,
                onLikeClick = { store.onCommentLikeClick(reviewChild.commentId) },
                onDisLikeClick = { store.onCommentDisLikeClick(reviewChild.commentId) },
                onEditClick = {
                    store.onAddReview(
                        cid = reviewChild.commentId,
                        review = reviewChild,
                    )
                },
                onCommentingClick = { store.onAddReview(reviewChild.parentId, reviewChild.commentId) },
                onRemoveClick = {
                    store.showDeleteReviewDialog(reviewChild.commentId)
                },
                onCommentPhotoClick = store::onShowReviewPhotos
            )
        }

        // No divider after the last review in the list
        if (index < state.review.lastIndex) {
            // For example, with three reviews lastIndex is 2, so only the blocks at index 0 and 1
            // get this spacer and divider.
            SpacerHeight(MaterialTheme.dimens.dp16)
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                color = grey_F1
            )
        }
    }
}

/**
 * Adds at most one item to the list, and only when loading has finished and there are no reviews.
 */
fun LazyListScope.emptyReviewsContent(state: ReviewsStoreState) {
    if (state.content is Resource.Loading) {
        return
    }

    // This is non-null only when the selected sort tab is WithPhoto; with no tab selected, or
    // another tab selected, it is null.
    val selectedTab = state.sortReviewList.firstOrNull { it.isSelected && it.type == SortReviewType.WithPhoto }
    // The WithPhoto case is checked first, because the plain empty-list branch below would
    // otherwise catch it too.
    if (state.review.isEmpty() && selectedTab != null) {
        item {

        }
    } else if (state.review.isEmpty()) {
        item {

        }
    }
}
