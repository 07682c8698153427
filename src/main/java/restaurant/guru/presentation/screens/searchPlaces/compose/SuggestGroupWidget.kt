/*
 * Renders one clickable suggestion row for a restaurant group. The row shows a small cropped
 * remote image, then a column with the group's name above a localized count line. The caller's
 * onClick handles the tap; this widget holds no state of its own. Both text lines are limited to
 * one line and end with an ellipsis when too long.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.R
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestGroupWidget(
    item: RestaurantGroupData,
    onClick: () -> Unit
) {
    // clickable comes before padding in the modifier chain, so the tap target and ripple cover the
    // padded area as well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            url = item.imageUrl,
            modifier = Modifier.size(MaterialTheme.dimens.dp24),
            contentScale = ContentScale.Crop
        )
        SpacerWidth(MaterialTheme.dimens.dp10)
        // Stacks the name and the count line, aligned to the top and the start.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = item.name,
                color = darkGrey,
                style = typography.bodyMnormalRoboto,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // count picks the plural form for the current locale, and the trailing item.count is
            // the format argument that puts the number into that form. For example, 1 may select
            // the "one" form and 5 the "other" form, depending on the language's plural rules.
            Text(
                text = pluralStringResource(
                    id = R.plurals.suggest_restaurant_counts,
                    count = item.count,
                    item.count
                ),
                color = grey,
                style = typography.bodySnormalRoboto,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
