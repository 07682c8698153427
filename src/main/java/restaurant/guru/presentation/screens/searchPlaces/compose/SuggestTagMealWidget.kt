/*
 * Draws one full-width, tappable suggestion row for a SuggestTagMeal, laid out like the set row: a
 * fixed-size cropped remote image, a fixed gap, then the name on one line. Everything shown comes
 * from item, and the only output is the onClick call.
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

import restaurant.guru.domain.entity.search.SuggestTagMeal
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestTagMealWidget(
    item: SuggestTagMeal,
    onClick: () -> Unit
) {
    // The modifier order clickable-then-padding makes the whole padded row, not just the image and
    // text, respond to taps.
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
        // With ContentScale.Crop, the image fills the fixed square and is trimmed rather than
        // stretched, so rows stay uniform.
        RemoteImage(
            url = item.image,
            modifier = Modifier.size(MaterialTheme.dimens.dp24),
            contentScale = ContentScale.Crop
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        // With maxLines = 1 and Ellipsis, an overlong item name is truncated with an ellipsis
        // instead of wrapping onto a second line.
        Text(
            text = item.name,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography().bodyMnormalRoboto
        )
    }
}
