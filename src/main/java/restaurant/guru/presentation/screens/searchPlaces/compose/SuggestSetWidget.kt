/*
 * Draws one full-width, tappable suggestion row for a SuggestSet: its remote image at a fixed
 * square size, a fixed gap, then its name on one line. The row holds no state; taps go straight to
 * the caller's onClick.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestSetWidget(
    set: SuggestSet,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch area takes in the padded margin as well as the
    // content. Swapping the order would shrink the tappable region to the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onClick() }
            )
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the fixed square whatever the image's aspect ratio, so every row keeps the
        // same height and the text stays lined up.
        RemoteImage(
            url = set.image,
            modifier = Modifier.size(MaterialTheme.dimens.dp24),
            contentScale = ContentScale.Crop
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        // A single line with Ellipsis cuts long names short instead of wrapping them, so the row
        // height stays constant.
        Text(
            text = set.name,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography().bodyMnormalRoboto
        )
    }
}
