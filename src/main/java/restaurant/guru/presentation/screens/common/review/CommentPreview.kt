/*
 * Renders one review card: a header with author, date, rating and a more action, then the review
 * text with photos and extra ratings, an optional row of like, dislike, edit, answer and remove
 * actions, and a link to the answers. The text is measured up front so the body can decide how to
 * lay out and clip it. Every user action is forwarded to a PlaceCommentsIntent method with either
 * the whole review or its commentId. Each callback is remembered with intent and review as keys,
 * so a new lambda is built only when one of them changes.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentsIntent
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * BoxWithConstraints is used so that maxWidth is known during composition, which the paragraph
 * measurement below depends on.
 */
@Composable
internal fun CommentPreview(
    review: CommentUiInfo,
    intent: PlaceCommentsIntent,
) = BoxWithConstraints {
    // Measured once per composition against the box width less the column padding and the dp56
    // content inset; the layout is handed to CommentContentPreview, which gets the same text and style.
    val paragraph = Paragraph(
        text = review.review,
        style = typography.bodyMnormalRoboto,
        constraints = Constraints(
            maxWidth = with(LocalDensity.current) {
                (maxWidth - MaterialTheme.dimens.dp16 * 2 - MaterialTheme.dimens.dp56).toPx()
            }.toInt().coerceAtLeast(0),
        ),
        density = LocalDensity.current,
        fontFamilyResolver = LocalFontFamilyResolver.current,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null avatar or posted date is passed on as an empty string, and the report flag is the
        // inverse of isModerated, so an unmoderated review shows as reported.
        CommentPreviewHeader(
            authorName = review.author,
            authorImage = review.avatar ?: "",
            postedDate = review.postedDate ?: "",
            isReported = !review.isModerated,
            rating = review.score,
            onClick = remember(intent, review) { { intent.onCommentMoreClick(review) } },
        )
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The start padding here matches the dp56 subtracted when measuring, so the measured
        // paragraph width equals the width the text actually gets; changing one without the other
        // makes the pre-computed line breaks disagree with the drawn text.
        CommentContentPreview(
            modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
            content = review.review,
            paragraph = paragraph,
            expanded = review.isShowFull,
            photos = review.photos.map { it.uri },
            onMoreClick = remember(intent, review) {
                { intent.onCommentFullReviewClick(review) }
            },
            onCommentPhotoClick = remember(intent, review) {
                { photoUri: String ->
                    intent.onCommentPhotoClick(review.commentId, photoUri)
                }
            },
            ratings = review.additions,
        )
        // The footer and its spacer appear only when isActions is true; its rating parameter
        // receives childsCnt rather than the review score.
        if (review.isActions) {
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            CommentFooter(
                modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
                rating = review.childsCnt,
                isDisliked = review.isDislike.value,
                isLiked = review.isLike.value,
                isOwnComment = review.isUser,
                likeCount = review.likeCount.value,
                dislikeCount = review.dislikeCount.value,
                onLikeClick = remember(intent, review) {
                    { intent.onCommentLikeClick(review.commentId) }
                },
                onDislikeClick = remember(intent, review) {
                    { intent.onCommentDisLikeClick(review.commentId) }
                },
                onEditClick = remember(intent, review) { { intent.onCommentEditClick(review) } },
                onAnswerClick = remember(intent, review) {
                    { intent.onCommentCommentingClick(review.commentId) }
                },
                onBasketClick = remember(intent, review) {
                    { intent.onCommentRemoveClick(review.commentId) }
                },
            )
        }
        // Shown only while the answers are not already displayed and there is something to show,
        // either loaded answers or a positive childsCnt; the count adds both, so childsCnt 3 with
        // 2 loaded answers shows 5, and zero of each hides the link.
        if (!review.isShowComments && (review.answers.isNotEmpty() || review.childsCnt > 0)) {
            CommentShowAnswers(
                modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
                count = review.childsCnt + review.answers.size,
                onCommentFullReviewCommentsClick = remember(intent, review) {
                    { intent.onCommentFullReviewCommentsClick(review) }
                },
            )
        }
    }
}
