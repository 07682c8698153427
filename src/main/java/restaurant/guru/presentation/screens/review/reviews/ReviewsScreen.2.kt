package restaurant.guru.presentation.screens.review.reviews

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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

@Composable
private fun ReviewsToolbar(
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
        // Padding comes before clickable, so the start inset is not part of the touch area.
        Image(
            painter = painterResource(R.drawable.ic_back_red),
            contentDescription = null,
            modifier = Modifier
                .padding(start = MaterialTheme.dimens.dp16)
                .clickable { onBackClick() }
        )
        // weight(1F) gives the title the width left after the back icon, cut to one line with an
        // ellipsis.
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
 * The index must be this comment's position in state.review; it is used only to decide whether to
 * draw the divider.
 */
@Composable
private fun ReviewCommentBlock(
    store: ReviewsStore,
    state: ReviewsStoreState,
    index: Int,
    info: CommentUiInfo,
) {
    // Comments from a snippet get the promo background so they stand apart from ordinary reviews.
    val backgroundColor = if (info.isBySnippet) promoBGColor else lightsWhite

    Column(
        modifier = Modifier.background(backgroundColor),
    ) {
        SpacerHeight(MaterialTheme.dimens.dp16)

        CommentPreview(info, store)

        // Owner answers appear only when isShowComments is set. Child replies below always render.
        if (info.isShowComments) {
            info.answers.forEach { answer ->
                SpacerHeight(MaterialTheme.dimens.dp20)

                ReviewOwnerAnswer(answer)
            }
        }

        info.child.forEach { reviewChild ->
            SpacerHeight(MaterialTheme.dimens.dp20)

            PlaceCommentReview(
                info = reviewChild,
                onLikeClick = { store.onCommentLikeClick(reviewChild.commentId) },
                onDislikeClick = { store.onCommentDisLikeClick(reviewChild.commentId) },
                onScrollTo = {
                    store.onAddReview(
                        scrollToId = reviewChild.commentId,
                        info = reviewChild,
                    )
                },
                onReplyClick = { store.onAddReview(reviewChild.parentId, reviewChild.commentId) },
                onDeleteClick = {
                    store.showDeleteReviewDialog(reviewChild.commentId)
                },
                onShowReviewPhotos = store::onShowReviewPhotos
            )
        }

        // No divider after the last review in the list
        if (index < state.review.lastIndex) {
            // With three reviews, lastIndex is 2, so blocks 0 and 1 end with a divider and block 2
            // does not.
            SpacerHeight(MaterialTheme.dimens.dp16)
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                color = grey_F1
            )
        }
    }
}

/**
 * Adds nothing while content is loading, so no empty state shows before the reviews arrive. It
 * adds one item only when the review list is empty.
 */
private fun LazyListScope.emptyReviewsContent(state: ReviewsStoreState) {
    if (state.content is Resource.Loading) {
        return
    }

    // Non-null only when the selected sort tab is WithPhoto, so an empty list under that filter
    // takes the first branch.
    val selectedTab = state.sortReviewList.firstOrNull { it.isSelected && it.type == SortReviewType.WithPhoto }
    if (state.review.isEmpty() && selectedTab != null) {
        item {

        }
    } else if (state.review.isEmpty()) {
        item {

        }
    }
}
