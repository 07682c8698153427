/*
 * Draws a clickable "show all comments" row for a review: a 16dp vertical gap, then red text with
 * the count filled in and a red down-arrow icon. Any tap on the row calls the given callback, and
 * the caller decides what that does.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.red
import restaurant.guru.ui.theme.typography

@Composable
fun CommentShowAnswers(
    modifier: Modifier = Modifier,
    count: Int,
    onCommentFullReviewCommentsClick: () -> Unit,
) {
    // This spacer sits outside the Row, so the gap goes into the caller's layout above the row and
    // is not part of the clickable area.
    SpacerHeight(MaterialTheme.dimens.dp16)
    // The caller's modifier comes first and clickable is chained after it, so the whole row, text
    // and icon alike, is the tap target.
    Row(
        modifier = modifier
            .clickable { onCommentFullReviewCommentsClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            color = red,
            style = typography.bodyMnormalRoboto,
            text = stringResource(id = R.string.reviews_show_all_comments, count)
        )

        SpacerWidth(MaterialTheme.dimens.dp10)

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_bottom),
            contentDescription = null,
            tint = red
        )
    }
}
