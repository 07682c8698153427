/*
 * Draws a full-width header row for article screens: a left-arrow icon that runs the given
 * callback when tapped, followed by the title text.
 */
package restaurant.guru.presentation.screens.articles.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.icons.arrowLeft
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.regular
import restaurant.guru.ui.theme.typography

@Composable
fun ArticleToolbar(
    title: String,
    onLeftButtonClick: () -> Unit
) {
    // Background is applied before padding, so the color also fills the vertical padding area.
    Row(
        modifier = Modifier
            .background(color208)
            .padding(vertical = MaterialTheme.dimens.dp12)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clickable comes before padding, so the icon's horizontal padding is part of the tap
        // target. The null description leaves the icon unlabeled for screen readers.
        Icon(
            imageVector = arrowLeft,
            contentDescription = null,
            modifier = Modifier
                .noRippleClickable {
                    onLeftButtonClick()
                }
                .padding(horizontal = MaterialTheme.dimens.dp12),
            tint = color203
        )
        // No spacer is used here; the icon's end padding is the only gap between the arrow and the
        // title.
        Text(
            text = title,
            style = typography.bodyXlmediumAkrobat.regular
        )
    }
}
