/*
 * Draws a price filter as a header row (icon and label) above a 40dp bordered bar split into four
 * equal cells, one for each PriceFilterSelector from One to Four. Each cell is filled with
 * color207 when the selected list contains its selector and with lightsWhite otherwise. Tapping a
 * cell only calls changeFilter with that cell's selector, so the highlight changes only when the
 * caller supplies a new selection. PriceFilterWidgetNew reads the selection from a State holding
 * an ImmutableList, while PriceFilterWidget takes a plain List. Their layouts are otherwise
 * written out twice, so a change to one must be repeated in the other to keep them identical.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Reads selected.value during composition, so this composable recomposes whenever the caller
 * replaces the State's value. For example, selected.value = [Two, Four] fills the second and
 * fourth cells with color207 and leaves the first and third lightsWhite.
 */
@Composable
fun PriceFilterWidgetNew(
    selected: State<ImmutableList<PriceFilterSelector>>,
    changeFilter: (value: PriceFilterSelector) -> Unit,
) {
    // Outer padding comes from MaterialTheme.dimens.dp16, whereas PriceFilterWidget uses a literal
    // 16.dp here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services skip this icon and read the
            // price label beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_price),
                contentDescription = null,
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_price),
                color = darkGrey,
                style = typography.bodyLmediumRoboto,
            )
        }
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The bar has a fixed 40dp height, and its cells use fillMaxHeight to take that full
        // height. The 10dp rounded border sets the corner radius that the first and last cells
        // repeat in their own shapes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, lightsGrey, shape = RoundedCornerShape(10.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) on each of the four cells splits the width left after the three fixed 1dp
            // dividers into equal shares. This cell's background is rounded on its start corners
            // only, to sit inside the bar's rounded border. The clip comes before clickable so the
            // press ripple is also cut to those corners.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.value.contains(PriceFilterSelector.One)) {
                            // Each cell checks membership on its own, so any number of cells can
                            // be highlighted at once, and an empty list leaves all four
                            // lightsWhite.
                            color207
                        } else {
                            lightsWhite
                        },
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            bottomStart = 10.dp,
                        ),
                        )
                    .clip(shape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
                    .clickable {
                        // The cell's selector is passed whether or not it is already selected, so
                        // the caller decides whether a tap adds, removes or replaces a selection.
                        changeFilter(PriceFilterSelector.One)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_one),
                    contentDescription = null,
                )
            }
            // The divider has a fixed 1dp width and no weight, so it keeps its size while the
            // cells share the remaining space.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // Middle cells have no background shape and no clip, because their square corners lie
            // inside the bar and need no rounding.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.value.contains(PriceFilterSelector.Two)) {
                            color207
                        } else {
                            lightsWhite
                        },
                    )
                    .clickable {
                        // Same rule as the first cell: Two is reported on every tap, and the
                        // highlight follows only the selection the caller passes back in.
                        changeFilter(PriceFilterSelector.Two)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_two),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // Third cell, built like the second: square background, no clip, highlighted only when
            // Three is in the selection.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(if (selected.value.contains(PriceFilterSelector.Three)) {
                        color207
                    } else {
                        lightsWhite
                    })
                    .clickable {
                        changeFilter(PriceFilterSelector.Three)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_three),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // This is the end-side mirror of the first cell: its background and ripple clip are
            // rounded only on the top-end and bottom-end corners to match the bar's border.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.value.contains(PriceFilterSelector.Four)) {
                            color207
                        } else {
                            lightsWhite
                        },
                        shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp),
                    )
                    .clip(shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                    .clickable {
                        // Four is reported on every tap, with the same caller-side handling as the
                        // other cells.
                        changeFilter(PriceFilterSelector.Four)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_four),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Draws the same layout as PriceFilterWidgetNew but takes the selection as a plain List read
 * directly at composition. It therefore redraws only when it is recomposed with a new list
 * argument.
 */
@Composable
fun PriceFilterWidget(
    selected: List<PriceFilterSelector>,
    changeFilter: (value: PriceFilterSelector) -> Unit,
) {
    // Uses a literal 16.dp padding rather than the theme dimension used by PriceFilterWidgetNew.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_price),
                contentDescription = null,
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_price),
                color = darkGrey,
                style = typography.bodyLmediumRoboto,
            )
        }
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The bar repeats the 40dp height and 10dp rounded border of PriceFilterWidgetNew, and the
        // corner shapes of the first and last cells depend on that radius.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, lightsGrey, shape = RoundedCornerShape(10.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first cell again rounds only its start corners and clips before clickable so the
            // ripple matches that outline. Its weight of 1f gives it a quarter of the space left
            // after the dividers.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.contains(PriceFilterSelector.One)) {
                            color207
                        } else {
                            lightsWhite
                        },
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            bottomStart = 10.dp,
                        ),
                    )
                    .clip(shape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
                    .clickable {
                        // A tap reports One without checking whether it is already selected,
                        // leaving add-or-remove handling to the caller.
                        changeFilter(PriceFilterSelector.One)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_one),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // Middle cells stay rectangular, with no shape and no clip, since their edges meet the
            // 1dp dividers rather than the rounded border.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.contains(PriceFilterSelector.Two)) {
                            color207
                        } else {
                            lightsWhite
                        },
                    )
                    .clickable {
                        changeFilter(PriceFilterSelector.Two)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_two),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // Third cell, built like the second, reporting Three on tap and highlighted only when
            // Three is in the list.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(if (selected.contains(PriceFilterSelector.Three)) {
                        color207
                    } else {
                        lightsWhite
                    })
                    .clickable {
                        changeFilter(PriceFilterSelector.Three)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_three),
                    contentDescription = null,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(lightsGrey),
            )
            // The last cell mirrors the first on the end side, with its background and ripple clip
            // rounded at the top-end and bottom-end corners.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        if (selected.contains(PriceFilterSelector.Four)) {
                            color207
                        } else {
                            lightsWhite
                        },
                        shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp),
                    )
                    .clip(shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                    .clickable {
                        // Four is reported on every tap, with the resulting highlight decided by
                        // the list the caller passes on the next recomposition.
                        changeFilter(PriceFilterSelector.Four)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter_price_four),
                    contentDescription = null,
                )
            }
        }
    }
}
