/*
 * Renders a restaurant's per-city rank chips as a collapsible block: collapsed, it shows the first
 * rank of each city; expanded, it shows every rank under a city heading. PlaceRanks holds the
 * expand flag in remembered state and passes that MutableState to RankWidget, whose arrow image
 * flips it. The arrow appears on one chip per mode and is turned 180 degrees when expanded.
 * Tapping a chip's text sends that rank to onRankClick, and an empty ranks list shows a "not yet"
 * message instead.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceRanks(ranks: ImmutableList<Pair<String, List<RestaurantCustomRankUi>>>, onRankClick: (RestaurantCustomRankUi) -> Unit) {
    // Starts collapsed, and remember keeps the flag across recompositions but not after this
    // composable leaves the composition.
    val isExpanded = remember { mutableStateOf(false) }
    if (ranks.isNotEmpty()) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16)) {
            if (isExpanded.value) {
                // Index of the last city that has at least one rank, so the arrow sits on the last
                // chip actually drawn even when trailing cities are empty; for cities A with 2
                // ranks and B with 0, this is 0 and the arrow goes on A's second chip.
                val lastFilledCity = ranks.indexOfLast { it.second.isNotEmpty() }
                // Headings are drawn for every city, including cities whose rank list is empty.
                ranks.forEachIndexed { i, (city, items) ->
                    SpacerHeight(MaterialTheme.dimens.dp16)
                    Text(
                        stringResource(R.string.rating_in_city, city),
                        color = Color.Black,
                        style = typography.bodyMboldRoboto
                    )
                    SpacerHeight(MaterialTheme.dimens.dp10)
                    items.forEachIndexed { j, it ->
                        SpacerHeight(MaterialTheme.dimens.dp6)
                        // The toggle arrow is shown only on the very last rank of the expanded list
                        RankWidget(it,i == lastFilledCity && j == items.lastIndex, isExpanded, 180f, onRankClick)
                    }
                }
            } else {
                SpacerHeight(MaterialTheme.dimens.dp10)
                // Cities with no ranks are dropped, so i below counts only cities that have a
                // first rank.
                val firstPlaces = ranks.mapNotNull { (_, it) ->
                    it.firstOrNull()
                }
                firstPlaces.forEachIndexed { i, it ->
                    if (i > 0) SpacerHeight(MaterialTheme.dimens.dp6)
                    // The arrow goes on the first chip with the default angle of 0, pointing the
                    // other way from the expanded arrow.
                    RankWidget(it, i == 0, isExpanded, onRankClick = onRankClick)
                }
            }
        }
    } else {
        // Reached only when there are no cities at all, not when cities exist but all their lists
        // are empty.
        SpacerHeight(MaterialTheme.dimens.dp10)
        Text(
            text = stringResource(R.string.rating_not_yet),
            modifier = Modifier
                .padding(start = MaterialTheme.dimens.dp16)
                .padding(MaterialTheme.dimens.dp6),
            color = aluminium,
            style = typography.bodyMnormalRoboto
        )
    }
}

/**
 * Draws one rank chip with an optional toggle arrow; it writes the caller's expandedState
 * directly, so a tap recomposes PlaceRanks into the other mode.
 */
@Composable
private fun RankWidget(
    item: RestaurantCustomRankUi,
    showArrow: Boolean,
    expandedState: MutableState<Boolean>,
    angle: Float = 0f,
    onRankClick: (RestaurantCustomRankUi) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on onRankClick and item, so the same lambda instance is reused until either of
        // them changes.
        val onClick = remember(onRankClick, item) { { onRankClick(item) } }
        // weight(1f, fill = false) lets the chip shrink to its text but caps it at the space left
        // after the arrow, so long text wraps instead of pushing the arrow out of the row.
        Text(
            item.compiled,
            modifier = Modifier
                .noRippleClickable(onClick = onClick)
                .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp18))
                .padding(horizontal = MaterialTheme.dimens.dp10, vertical = MaterialTheme.dimens.dp6)
                .weight(1f, fill = false),
            style = typography.bodyMnormalRoboto
        )
        if (showArrow) {
            val onToggle = remember(expandedState) { { expandedState.value = !expandedState.value } }
            // size comes before padding, so the padding is taken from inside the 24dp box and the
            // icon is drawn smaller within it.
            Image(
                painterResource(R.drawable.ic_show),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable(onClick = onToggle)
                    .size(MaterialTheme.dimens.dp24)
                    .padding(
                        horizontal = MaterialTheme.dimens.dp6,
                        vertical = MaterialTheme.dimens.dp8
                    )
                    .rotate(angle)
            )
        }
    }
}
