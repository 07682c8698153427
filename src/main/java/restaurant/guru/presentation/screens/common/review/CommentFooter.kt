/*
 * Draws the action row under a review comment: a like counter, a dislike counter, an underlined
 * answer link and, for the viewer's own comment, pencil and basket icons. The composable holds no
 * state. The caller passes the counts, the highlight flags and the click lambdas, and must
 * recompose it with new values after handling a click. Width is split by weights, while the
 * dividers take fixed widths.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import restaurant.guru.R
import restaurant.guru.ui.icons.Dislike
import restaurant.guru.ui.icons.Like
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.Color203
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.Grey_65
import restaurant.guru.ui.theme.Grey_99
import restaurant.guru.ui.theme.Grey_D5
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun CommentFooter(
    modifier: Modifier = Modifier,
    rating: Int,
    isLiked: Boolean,
    isDisliked: Boolean,
    likeCount: Int,
    dislikeCount: Int,
    isOwnComment: Boolean,
    onLikeClick: () -> Unit = {},
    onDislikeClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    onAnswerClick: () -> Unit = {},
    onBasketClick: () -> Unit = {},
) {
    // Any rating above zero gives the darker Grey_65. Zero or a negative rating falls back to the
    // lighter Grey_99. This colour applies only to the answer link and the pencil and basket
    // icons, never to the counters.
    val textColor = if (rating > 0) Grey_65 else Grey_99

    Row(modifier = modifier.fillMaxWidth()) {
        // Both branches of the row add up to a total weight of 0.85: 0.3 + 0.3 + 0.15 + 0.1 for an
        // own comment, or 0.3 + 0.3 + 0.25 otherwise. So this block always gets about 35% of the
        // space left after the dividers.
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and count share one click target, so a tap on either runs onLikeClick without a
            // ripple. The tint changes only when the caller flips isLiked.
            Row(
                modifier = Modifier.noRippleClickable(onClick = onLikeClick)
            ) {
                Icon(
                    imageVector = Like,
                    contentDescription = null,
                    tint = if (isLiked) Color203 else Grey_65,
                )

                SpacerWidth(MaterialTheme.dimens.dp5)

                // The count is printed raw, so 1000 shows as "1000" with no grouping or
                // abbreviation.
                Text(
                    text = likeCount.toString(),
                    color = DarkGrey,
                    style = typography.bodyMnormalRoboto,
                )
            }

            // The two weight(1f) spacers share the leftover width equally, so the dislike group
            // sits near the middle of the block. Because these weighted spacers fill the row,
            // SpaceBetween has no free space to distribute.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier.noRippleClickable(onClick = onDislikeClick)
            ) {
                Icon(
                    imageVector = Dislike,
                    contentDescription = null,
                    tint = if (isDisliked) Color203 else Grey_65,
                )

                SpacerWidth(MaterialTheme.dimens.dp5)

                Text(
                    text = dislikeCount.toString(),
                    color = DarkGrey,
                    style = typography.bodyMnormalRoboto,
                )
            }

            // This trailing spacer keeps the dislike group away from the divider that follows.
            Spacer(Modifier.weight(1f))
        }

        VerticalDivider(
            modifier = Modifier.height(MaterialTheme.dimens.dp16),
            thickness = MaterialTheme.dimens.dp1,
            color = Grey_D5,
        )

        val textStyle = typography.bodyMnormalRoboto.copy(
            letterSpacing = 0.21.sp,
        )

        // Unlike the counters, this link uses the standard clickable, so a tap shows a ripple. The
        // explicit letterSpacing and the spacing in textStyle carry the same value.
        Text(
            text = stringResource(R.string.restaurant_comment_answer),
            modifier = Modifier
                .weight(0.3f)
                .clickable(onClick = onAnswerClick),
            color = textColor,
            letterSpacing = 0.21.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = textStyle,
        )

        // When isOwnComment is true, the two icons take weights 0.15 and 0.1. Each icon is
        // preceded by its own fixed-width divider.
        if (isOwnComment) {
            VerticalDivider(
                modifier = Modifier.height(MaterialTheme.dimens.dp16),
                thickness = MaterialTheme.dimens.dp1,
                color = Grey_D5,
            )

            Icon(
                painter = painterResource(R.drawable.ic_pencil),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.15f)
                    .clickable(onClick = onEditClick),
                tint = textColor,
            )

            VerticalDivider(
                modifier = Modifier.height(MaterialTheme.dimens.dp16),
                thickness = MaterialTheme.dimens.dp1,
                color = Grey_D5,
            )

            Icon(
                painter = painterResource(R.drawable.ic_basket),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.1f)
                    .clickable(onClick = onBasketClick),
                tint = textColor,
            )
        } else {
            // 0.25 equals 0.15 + 0.1. The empty slot matches the icons' total weight, so the
            // counters and the answer link keep the same width whether or not the icons appear.
            Spacer(Modifier.weight(0.25f))
        }
    }
}

/**
 * The two previews show an own comment with like highlighted and a four-digit count, then another
 * user's comment with neither reaction highlighted.
 */
@Preview
@Composable
private fun CommentFooterPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        CommentFooter(
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
            rating = 1,
            isLiked = true,
            isDisliked = false,
            likeCount = 1000,
            dislikeCount = 10,
            isOwnComment = true,
        )

        SpacerHeight(MaterialTheme.dimens.dp16)

        CommentFooter(
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
            rating = 100,
            isLiked = false,
            isDisliked = false,
            likeCount = 999,
            dislikeCount = 999,
            isOwnComment = false,
        )
    }
}
