/*
 * Builds the reviews screen body inside a Box: a lazy list of header items, the review comments,
 * empty-state content and a bottom spacer. A scroll-to-top button and an optional
 * delete-confirmation dialog are drawn over the list. All content is read from screen.state, and
 * user actions are sent to screen.store. The store is told the composition is ready after each
 * successful composition.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.button.FabButton
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.lightsWhite

@Composable
internal fun BoxScope.ReviewsScreenBoxContent(
    screen: ReviewsScreen,
    listState: LazyListState,
    scope: CoroutineScope
) {
    // SideEffect runs after every successful recomposition, not just the first, so
    // onCompositionReady can be called many times.
    SideEffect { screen.store.onCompositionReady() }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(lightsWhite),
        state = listState
    ) {
        item {
            ReviewsTitleItem(screen)
        }
        // The ranks item is added only when ranks exist, so the items after it shift by one index;
        // scrolling to item 0 still lands on the title.
        if (screen.state.ranks.isNotEmpty()) {
            item {
                PlaceRanksItem(screen)
            }
        }
        item {
            ReviewsTagsItem(screen)
        }
        item {
            MoreOnAgencySiteItem(screen)
        }
        item {
            ReviewsSectionDivider()
        }
        item {
            LeaveFeedbackItem(screen)
        }
        // Keying by commentId keeps each row's state with its comment when the list changes;
        // LazyColumn throws if two comments share an id.
        itemsIndexed(
            items = screen.state.review,
            key = { _, item -> item.commentId }
        ) { index, item ->
            ReviewCommentBlock(screen.store, screen.state, index, item)
        }
        // Called inside the list builder, so whatever it adds sits between the comments and the
        // bottom spacer.
        emptyReviewsContent(screen.state)
        item {
            ReviewsListBottomSpacer()
        }
    }
    // Scrolls the list back to the top; shown only while the list can scroll backward
    FabButton(
        onClick = { scope.launch { listState.animateScrollToItem(0) } },
        isVisible = { listState.canScrollBackward }
    )
    // The left (yes) button confirms the deletion through the store, and the right (no) button
    // cancels it.
    if (screen.state.isRemoveReviewVisible) {
        IosDialogWithTwoButtons(
            message = stringResource(R.string.profile_remove_review_title),
            leftButtonTitle = stringResource(R.string.yes),
            rightButtonTitle = stringResource(R.string.no),
            onLeftButtonClick = screen.store::onApplyDeleteReviewClick,
            onRightButtonClick = screen.store::onCancelDeleteReview
        )
    }
}

@Composable
private fun ReviewsSectionDivider() {
    HorizontalDivider(color = grey_F1)
}

@Composable
private fun ReviewsListBottomSpacer() {
    SpacerHeight(MaterialTheme.dimens.dp16)
}
