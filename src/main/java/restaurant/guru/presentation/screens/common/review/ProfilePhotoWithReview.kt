/*
 * Shows a full-screen viewer for one review's media: a horizontal pager of photos and videos fills
 * the scaffold body, while a bottom sheet with the author header, optional sub-ratings and review
 * text peeks up from below. The pager starts at selectedIndex, scrolls to it again whenever it
 * changes, and reports every current-page change through onPageChange, so the caller can keep the
 * index in step. The sheet's current value decides which drag-handle icon is drawn. A basket icon
 * opens a small anchored popup whose single action closes the popup and then calls
 * onRemovePhotoClick.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest

import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantPhoto
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantVideo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentPhotoWithReview(
    authorName: String,
    authorImage: String,
    postedDate: String,
    score: Float,
    content: String,
    selectedIndex: Int,
    additions: List<Pair<String, String>>,
    medias: ImmutableList<MediaWidgetInfo>,
    onRestaurantPhotosClick: () -> Unit = {},
    onRemovePhotoClick: () -> Unit = {},
    onPageChange: (Int) -> Unit = {},
) {
    // pageCount is a lambda the pager reads, so the count follows medias.size across
    // recompositions; with an empty list the pager has no pages and the page lambda below is never
    // called.
    val pagerState =
        rememberPagerState(
            initialPage = selectedIndex,
            pageCount = { medias.size }
        )

    val scaffoldState = rememberBottomSheetScaffoldState()
    val view = LocalView.current
    val density = LocalDensity.current

    // Both heights are shares of the hosting View's pixel height, turned into dp with the current
    // density. For example, a 2000 px view gives a 300 px peek and a 1700 px content height. The
    // two shares add up to the whole view height.
    val sheetPeekHeight = with(density) { (view.height * 0.15).toInt().toDp() }
    val contentHeight = with(density) { (view.height * 0.85).toInt().toDp() }
    // True while the sheet is partially expanded. It starts true, which matches the default
    // initial sheet value of rememberBottomSheetScaffoldState.
    val dragHandleState = remember { mutableStateOf(true) }
    // Converted once to whole pixels because the popup offset takes an IntOffset in pixels, not
    // dp.
    val popUpYOffset = with(density) { 64.dp.roundToPx() }
    // Owned here and handed to RemovePhotoPopUp as read-only State; only the lambdas in this
    // function write it.
    val isRemovePopUpVisible = remember { mutableStateOf(false) }


    // Re-runs on each new selectedIndex. -1 means no selection and leaves the pager where it is.
    // The scroll is animated, so an index change from outside shows as a visible scroll, not a
    // jump.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != -1) {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }

    // Lets the long-lived collector below always call the newest onPageChange without restarting
    // the effect when the caller passes a new lambda.
    val currentOnPageChange = rememberUpdatedState(onPageChange)
    // The constant key starts this collector once for as long as the composable stays in
    // composition. snapshotFlow emits the current page first and then each distinct change, so
    // onPageChange also receives the initial page right after the first composition.
    LaunchedEffect("pageChange") {
        snapshotFlow { pagerState.currentPage }
            .collectLatest {
                currentOnPageChange.value(it)
            }
    }

    // Mirrors the sheet's current value into dragHandleState. Any value other than
    // PartiallyExpanded, such as Expanded or Hidden, switches the handle to the rectangle icon.
    LaunchedEffect("dragState") {
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }
            .collectLatest {
                dragHandleState.value = it == SheetValue.PartiallyExpanded
            }
    }

    BottomSheetScaffold(
        sheetContent = {
            CommentPreviewHeader(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                authorImage = authorImage,
                authorName = authorName,
                postedDate = postedDate,
                rating = score,
                isReported = true,
            )
            if (additions.isNotEmpty()) {
                // The spacer and the sub-rating block are skipped together when additions is
                // empty, so no empty gap is left above the text.
                SpacerHeight(height = MaterialTheme.dimens.dp8)
                // Uses the same 72 dp start inset as the review text below, so the two line up in
                // one column.
                CommentSubRating(
                    modifier = Modifier.padding(
                        start = MaterialTheme.dimens.dp72,
                        end = MaterialTheme.dimens.dp16
                    ),
                    additions = additions
                )
            }
            SpacerHeight(height = MaterialTheme.dimens.dp12)
            Text(
                text = content,
                modifier = Modifier.padding(
                    start = MaterialTheme.dimens.dp72,
                    end = MaterialTheme.dimens.dp16
                ),
                color = darkGrey,
                style = typography.robotoNormal15sp
            )
            SpacerHeight(height = MaterialTheme.dimens.dp12)
        },
        modifier = Modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = Shapes().small,
        sheetContainerColor = lightsWhite,
        sheetDragHandle = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.dimens.dp10)
                    .height(MaterialTheme.dimens.dp10),
                contentAlignment = Alignment.Center
            ) {
                // Shows the upward arrow while the sheet only peeks and the plain rectangle in
                // every other sheet state.
                if (dragHandleState.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drag_arrow_top),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drag_rectangle),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }

            }
        },
        content = {
            Column(
                modifier = Modifier.height(contentHeight)
            ) {
                SpacerHeight(MaterialTheme.dimens.dp10)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip and border come before clickable, so the ripple stays inside the
                    // rounded pill. Padding comes after clickable, so the padded area is tappable
                    // too.
                    Text(
                        text = stringResource(R.string.restaurant_photos),
                        modifier = Modifier
                            .clip(RoundedCornerShape(MaterialTheme.dimens.dp34))
                            .border(
                                MaterialTheme.dimens.dp1,
                                color204,
                                RoundedCornerShape(MaterialTheme.dimens.dp34)
                            )
                            .clickable { onRestaurantPhotosClick() }
                            .padding(
                                horizontal = MaterialTheme.dimens.dp32,
                                vertical = MaterialTheme.dimens.dp4
                            ),
                        color = color204,
                        style = typography.robotoNormal15sp
                    )
                    // The Box is the popup's parent, so the popup is placed relative to the basket
                    // icon's bounds and not the whole row.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_basket),
                            contentDescription = null,
                            modifier = Modifier.clickable { isRemovePopUpVisible.value = true },
                            tint = Color.Unspecified
                        )
                        // Removing first hides the popup and only then forwards to the caller, so
                        // the popup is already closed when the photo is removed.
                        RemovePhotoPopUp(
                            popUpYOffset,
                            isRemovePopUpVisible,
                            onRemovePhotoClick = {
                                isRemovePopUpVisible.value = false
                                onRemovePhotoClick()
                            },
                            onDismiss = { isRemovePopUpVisible.value = false }
                        )
                    }
                }
                SpacerHeight(MaterialTheme.dimens.dp10)
                // The pager takes 80% of the column's fixed content height. Its 16 dp side padding
                // lets the edges of neighbouring pages show, with 16 dp between pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxHeight(0.8f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
                    pageSpacing = MaterialTheme.dimens.dp16
                ) { page ->
                    val info = medias[page]
                    // Each item picks its renderer from isPhoto. Photos use Fit, so the whole
                    // image stays visible inside the page and is never cropped.
                    if (info.isPhoto) {
                        RestaurantPhoto(
                            modifier = Modifier.fillMaxSize(),
                            photo = info,
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        RestaurantVideo(
                            modifier = Modifier.fillMaxSize(),
                            video = info
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws nothing while the flag is false. Reading isVisible.value in this function makes it
 * recompose whenever the flag flips.
 */
@Composable
private fun RemovePhotoPopUp(
    popUpYOffset: Int,
    isVisible: State<Boolean>,
    onRemovePhotoClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (isVisible.value) {
        // The popup is aligned to its parent's bottom-end corner and pushed down by popUpYOffset
        // pixels. A tap outside it calls onDismissRequest, which clears the flag.
        Popup(
            alignment = Alignment.BottomEnd,
            offset = IntOffset.Zero.copy(y = popUpYOffset),
            onDismissRequest = onDismiss
        ) {
            // The shadow is drawn before the clip, so it falls outside the rounded shape. The
            // click area covers the padding as well as the text.
            Box(
                modifier = Modifier
                    .shadow(5.dp, shape = RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .background(lightsWhite)
                    .clickable { onRemovePhotoClick() }
                    .padding(
                        horizontal = MaterialTheme.dimens.dp20,
                        vertical = MaterialTheme.dimens.dp16
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Удалить фото",
                    color = darkGrey,
                    style = typography.robotoNormal15sp
                )
            }
        }
    }
}
