/*
 * Renders one cuisine suggestion as a full-width clickable row: a small cropped remote image, a
 * horizontal gap, then the cuisine name on one line, all centered vertically.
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

import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestCuisineWidget(item: SearchCuisine, onClick: () -> Unit) {
    // The clickable modifier comes before padding in the chain, so taps on the padding area also
    // fire onClick. Moving padding first would shrink the tap target to the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the fixed square and cuts off any part of the image outside its aspect ratio
        // instead of leaving empty bands.
        RemoteImage(
            item.image,
            modifier = Modifier.size(MaterialTheme.dimens.dp24),
            contentScale = ContentScale.Crop
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        // Long names end in an ellipsis on a single line, so the row never wraps onto more lines.
        Text(
            text = item.name,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyMnormalRoboto
        )
    }
}
