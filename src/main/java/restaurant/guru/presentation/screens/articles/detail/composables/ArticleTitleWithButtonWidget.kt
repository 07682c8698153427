/*
 * Shows a section heading on one line with an underlined color203 button label at its right. A tap
 * anywhere in the row, with no ripple, passes the section's ArticleViewAllType to the intent, so
 * the label itself needs no click handler.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticlesTitleWithButtonWidget(
    info: ArticleInfo.TitleWithButtonInfo,
    intent: ArticlesTitleWithButtonIntent
) {
    val rootModifier = Modifier
        .padding(horizontal = MaterialTheme.dimens.dp16)

    // The click modifier follows the padding, so the 16dp side margins lie outside the touch area.
    // fillMaxWidth comes last, so the tappable row spans the remaining width.
    Row(
        modifier = rootModifier
            .noRippleClickable(
                onClick = { intent.onArticlesTitleWithButtonAllClick(info.type) }
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the spacer and label are measured,
        // so a long title is cut to one line with an ellipsis and does not push the label out of
        // view.
        Text(
            text = info.title,
            modifier = Modifier.weight(1f),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.titleAkrobatH3
        )
        SpacerWidth(width = MaterialTheme.dimens.dp6)
        Text(
            text = info.buttonTitle,
            color = color203,
            textDecoration = TextDecoration.Underline,
            style = typography.robotoNormal15sp
        )
    }
}
