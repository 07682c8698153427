/*
 * Renders one search suggestion as a full-width tappable row: a 24dp leading image or fallback
 * icon, a 10dp gap, then a column of three single-line texts for name, rating and address. Taps
 * anywhere on the row go to onClick. No state is held here, so the row is drawn only from the
 * restaurant passed in.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestRestaurantWidget(
    restaurant: SuggestRestaurant,
    onClick: () -> Unit,
) {
    // Clickable comes before padding in the chain, so the padded margin is part of the touch
    // target.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A blank image string, empty or whitespace only, shows the drawable icon instead of
        // loading a remote URL.
        if (restaurant.image.isNotBlank()) {
            RemoteImage(
                url = restaurant.image,
                modifier = Modifier.size(MaterialTheme.dimens.dp24),
                contentScale = ContentScale.Crop,
            )
        } else {

            // Only the icon gets a 4dp top offset, which moves it down against the top-aligned
            // text. A null contentDescription means accessibility services skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_restaurant),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = MaterialTheme.dimens.dp4)
                    .size(MaterialTheme.dimens.dp24),
            )
        }

        // The gap is placed after both branches, so text starts at the same offset whether the
        // image or the icon is shown.
        SpacerWidth(MaterialTheme.dimens.dp10)

        // Each text is capped at one line with an ellipsis, so long names or addresses do not wrap
        // and grow the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Restaurant name
            Text(
                text = restaurant.name,
                color = darkGrey,
                style = typography.bodyMnormalRoboto,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Rating
            Text(
                text = restaurant.rating.ifBlank {
                    // A blank rating, such as "" or "  ", is shown as the localized not-rated-yet
                    // text instead.
                    stringResource(id = R.string.not_rated_yet)
                },
                color = grey,
                style = typography.bodySnormalRoboto,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Address
            Text(
                text = restaurant.address,
                color = grey,
                style = typography.bodySnormalRoboto,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
