/*
 * Lays out restaurant features in a full-width flow row that wraps onto new lines, each item being
 * an optional icon followed by its name in dark grey. Every item has the same fixed height and
 * vertical padding, so lines stay even whether or not an icon is shown. An empty list renders an
 * empty row.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import restaurant.guru.domain.entity.RestaurantFeature
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceFeature(
    features: List<RestaurantFeature>
) {

    FlowRow(modifier = Modifier.fillMaxWidth()) {

        // The index is ignored; items keep the list's order, left to right, then wrapping.
        features.forEachIndexed { _, feature ->
            Row(
                modifier = Modifier
                    .padding(vertical = MaterialTheme.dimens.dp4)
                    .height(MaterialTheme.dimens.dp25),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no image, both the icon and its 6 dp gap are skipped, so the text starts at
                // the item's left edge.
                feature.image?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null
                    )
                    SpacerWidth(width = MaterialTheme.dimens.dp6)
                }
                Text(
                    text = feature.name,
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
                // The FlowRow is given no horizontal spacing, so this trailing 16 dp spacer
                // separates items, including after the last item on each line.
                SpacerWidth(width = MaterialTheme.dimens.dp16)
            }
        }
    }
}
