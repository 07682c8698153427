/*
 * Renders one article comment as a card: a header with the author and a more action, an optional
 * text-and-photos preview, a footer with reactions and actions, and a link to load replies. Before
 * the column is laid out, the comment text is measured as a Paragraph at the width the preview
 * will actually get, and that Paragraph is handed to the preview. The widget keeps no state of its
 * own. It reads the expanded, like, dislike and count values through their value holders and
 * forwards every click to the intent with the comment's id.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints

import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.common.review.CommentContentPreview
import restaurant.guru.presentation.screens.common.review.CommentFooter
import restaurant.guru.presentation.screens.common.review.CommentPreviewHeader
import restaurant.guru.presentation.screens.common.review.CommentShowAnswers
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Each callback passes only info.commentId, so the handlers behind the intent tell comments apart
 * by id alone.
 */
@Composable
fun ArticleCommentWidget(info: ArticleInfo.ArticleCommentInfo, intent: ArticleCommentWidgetIntent) {
    // Replies (isChild) get a dp20 start indent, while top-level comments get dp0.
    val horizontalOffset = if (info.isChild) MaterialTheme.dimens.dp20 else MaterialTheme.dimens.dp0
    // maxWidth here is measured after the child indent is taken off, so the paragraph is laid out
    // at that reduced width. The Column padding and the dp56 start inset of the preview are
    // subtracted from it as well.
    BoxWithConstraints(modifier = Modifier.padding(start = horizontalOffset)) {
        // If maxWidth is 360dp, textWidth is 360dp minus two dp16 minus dp56. On very narrow
        // screens this can go negative, which is why the pixel width below is coerced to at least
        // 0.
        val textWidth = maxWidth - MaterialTheme.dimens.dp16 * 2 - MaterialTheme.dimens.dp56

        // Comment text laid out at the available width, handed to the preview for measuring
        val paragraph = Paragraph(
            text = info.content.text,
            style = typography.bodyMnormalRoboto,
            constraints = Constraints(
                maxWidth = with(LocalDensity.current) { textWidth.toPx().toInt().coerceAtLeast(0) }
            ),
            density = LocalDensity.current,
            fontFamilyResolver = LocalFontFamilyResolver.current
        )

        // This horizontal padding is the dp16 taken off twice in textWidth. Changing one without
        // the other makes the measured paragraph width differ from the drawn width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isReported is the inverse of isModerated, so a comment not yet moderated is shown as
            // reported.
            CommentPreviewHeader(
                authorName = info.authorName,
                authorImage = info.authorImageUrl,
                postedDate = info.postedDate,
                isReported = !info.isModerated,
                onClick = { intent.onArticleCommentMoreClick(info.commentId) }
            )
            // With blank text, both the spacer and the preview are skipped, photos included.
            if (info.content.isNotBlank()) {
                SpacerHeight(height = MaterialTheme.dimens.dp16)
                // This dp56 start padding matches the dp56 subtracted in textWidth.
                CommentContentPreview(
                    modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
                    content = info.content.text,
                    expanded = info.isExpandContent.value,
                    paragraph = paragraph,
                    photos = info.photos,
                    onMoreClick = { intent.onArticleCommentExpandContent(info.commentId) }
                )
            }
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            CommentFooter(
                modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
                rating = info.childCount,
                isLiked = info.isLike.value,
                isDisliked = info.isDislike.value,
                likeCount = info.likeCount.value,
                dislikeCount = info.dislikeCount.value,
                isOwnComment = info.isCommentOwner,
                onLikeClick = { intent.onArticleCommentLikeClick(info.commentId) },
                onDislikeClick = { intent.onArticleCommentDislikeClick(info.commentId) },
                onEditClick = { intent.onArticleCommentEditClick(info.commentId) },
                onAnswerClick = { intent.onArticleCommentCommentingClick(info.commentId) },
                onBasketClick = { intent.onArticleCommentRemoveClick(info.commentId) }
            )
            // With childCount 3 and isChildLoaded false, the link shows. Once replies are loaded,
            // or when childCount is 0, it is gone.
            if (!info.isChildLoaded && info.childCount > 0) {
                CommentShowAnswers(
                    modifier = Modifier.padding(start = MaterialTheme.dimens.dp56),
                    count = info.childCount,
                    onCommentFullReviewCommentsClick = { intent.onArticleCommentLoadChild(info.commentId) }
                )
            }
        }
    }
}
