/*
 * Renders the review comments of a place in Compose. PlaceCommentReview lays out one comment:
 * avatar, author, date, HTML-formatted text, an optional horizontal strip of photos and a footer
 * of reactions. PlaceCommentMoreDialog shows a small modal with a complaint action and a close
 * action. Neither function keeps state of its own; every user action goes back up through its
 * callback parameters, so the caller owns reaction state and whether the dialog is shown. The
 * file-wide opt-in covers the experimental Glide Compose integration.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.review.reviews.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import restaurant.guru.R
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.common.review.CommentFooter
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.regular
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.toAnnotatedString

@Composable
fun PlaceCommentReview(
    review: CommentUiInfo,
    onLikeClick: () -> Unit,
    onDisLikeClick: () -> Unit,
    onEditClick: () -> Unit,
    onCommentingClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onCommentPhotoClick: (commentId: Long, uri: String) -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row already has 16.dp of horizontal padding, so this spacer adds a second 16-unit
        // gap before the avatar.
        SpacerWidth(width = MaterialTheme.dimens.dp16)

        // Without an avatar, a generated one is built from the author's first letter
        RemoteImage(
            url = review
                .avatar
                ?: "https://ui-avatars.com/api/?rounded=true&name=${
                    review.author.getOrNull(0) ?: ""
                }&color=fff&bold=true&background=random",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives the column all the width left after the spacer and the 40.dp avatar, so
        // long text wraps instead of running past the row edge.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing author or date is shown as empty text rather than left out, so the column
            // keeps the same lines for every comment.
            Text(
                text = review.author ?: "",
                modifier = Modifier,
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            Text(
                text = review.postedDate ?: "",
                color = grey_99,
                style = typography.bodyMnormalRoboto.regular
            )

            SpacerHeight(height = MaterialTheme.dimens.dp16)

            // The body is parsed as HTML in compact mode, where block elements are split by single
            // line breaks. It is then converted with toAnnotatedString so Compose Text can render
            // the styled result.
            Text(
                text = HtmlCompat.fromHtml(
                    review.review,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toAnnotatedString(),
                color = darkGrey,
                style = typography.bodyMnormalRoboto.regular
            )

            // The photo strip and its 8-unit spacer appear only when the comment has photos, so a
            // text-only comment gets no empty gap.
            if (review.photos.isNotEmpty()) {
                SpacerHeight(height = MaterialTheme.dimens.dp8)
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8)
                ) {
                    // Each photo item is its own LazyRow key, and keys must be unique within the
                    // row, so the list must not hold two equal entries.
                    items(items = review.photos, key = { it }) { photo ->
                        RemoteImage(
                            url = photo.uri,
                            modifier = Modifier
                                .size(110.dp)
                                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                                .clickable {
                                    // Both the comment id and the tapped photo's uri go to the
                                    // caller, so it can tell which comment and which image were
                                    // chosen.
                                    onCommentPhotoClick(review.commentId, photo.uri)
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            SpacerHeight(height = MaterialTheme.dimens.dp16)

            // The like and dislike flags and counts are read through value, and the counts are
            // converted with toInt(). The footer's answer and basket actions map to the commenting
            // and removal callbacks.
            CommentFooter(
                rating = review.childsCnt,
                isLiked = review.isLike.value,
                isDisliked = review.isDislike.value,
                likeCount = review.likeCount.value.toInt(),
                dislikeCount = review.dislikeCount.value.toInt(),
                isOwnComment = review.isUser,
                onLikeClick = onLikeClick,
                onDislikeClick = onDisLikeClick,
                onEditClick = onEditClick,
                onAnswerClick = onCommentingClick,
                onBasketClick = onRemoveClick
            )
        }
    }
}

/**
 * The id is not used for display; it only goes back unchanged through onItemClick. The caller must
 * stop showing the dialog when onDismissRequest fires.
 */
@Composable
fun PlaceCommentMoreDialog(
    id: String,
    onItemClick: (id: String) -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .background(
                    color = lightsWhite,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                )
                .wrapContentWidth()
                .padding(MaterialTheme.dimens.dp16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.complain),
                modifier = Modifier.clickable {
                    // Dismissal is requested before the complaint handler runs, so the modal is
                    // already asked to close if that handler opens another screen.
                    onDismissRequest()
                    onItemClick(id)
                },
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )

            SpacerHeight(height = MaterialTheme.dimens.dp14)

            Divider(
                modifier = Modifier
                    .width(100.dp),
                color = grey_D5
            )

            SpacerHeight(height = MaterialTheme.dimens.dp10)

            // Close only dismisses; a tap outside the dialog or a back press also reaches
            // onDismissRequest through Dialog.
            Text(
                text = stringResource(id = R.string.close),
                modifier = Modifier.clickable { onDismissRequest() },
                color = color204,
                style = typography.button
            )
        }
    }
}
