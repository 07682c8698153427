/*
 * Renders the distance part of the filters screen. It draws an optional chip naming the reference
 * point, a fixed "radius" header row, and a bordered two-row grid of ten radius choices. There are
 * two entry points. DistanceFilterWidgetNew reads a FilterWidget.DistanceWidgetInfo whose selector
 * is a Compose State and hands it to RadiusFilterNew. DistanceFilterWidget derives its chip and
 * enabled flag from a DistanceFilter and hands a plain nullable selector to RadiusFilter. Both
 * grids build RadiusSelectItem cells, and a tap goes up through onChangeRadius unchanged, so the
 * highlight moves only after the caller updates the selector.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Builds the section purely from widgetInfo. The chip uses widgetInfo.icon and widgetInfo.title,
 * and the grid gets the selector state, the unit text and isSelectorEnable. Nothing is stored
 * here: onChangeRadius is handed straight to the grid, and the caller owns the selection.
 */
@Composable
fun DistanceFilterWidgetNew(
    widgetInfo: FilterWidget.DistanceWidgetInfo,
    onChangeRadius: (RadiusFilterSelector) -> Unit
) {
    // Only horizontal padding is applied; vertical spacing comes from the explicit SpacerHeight
    // calls at the top and bottom of the column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SpacerHeight(height = MaterialTheme.dimens.dp16)

        // A blank or whitespace-only title hides the chip, but the spacers around it still render.
        // Without a chip the header therefore starts 16 + 10 = 26dp below the top of the column.
        if (widgetInfo.title.isNotBlank()) {
            // Background and border use the same 10dp rounded shape, so the fill does not poke
            // past the outline at the corners. Padding comes last in the chain, so it insets the
            // icon and text rather than the border.
            Row(
                modifier = Modifier
                    .background(
                        color = color207,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                    )
                    .border(
                        width = MaterialTheme.dimens.dp1,
                        color = lightsGrey,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                    )
                    .padding(
                        horizontal = MaterialTheme.dimens.dp10,
                        vertical = MaterialTheme.dimens.dp16
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription makes accessibility services skip the icon; the title
                // text beside it carries the meaning.
                Icon(
                    painter = painterResource(id = widgetInfo.icon),
                    contentDescription = null
                )
                SpacerWidth(width = MaterialTheme.dimens.dp10)
                Text(
                    text = widgetInfo.title,
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // Header row with a fixed icon and label; neither depends on widgetInfo, so it looks the
        // same for every distance widget.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_distance),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_radius),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
        }

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // The State object itself is passed, not its value, so the .value read happens inside
        // RadiusFilterNew. A selector change then recomposes the grid without needing this widget
        // to read the state.
        RadiusFilterNew(
            radiusState = widgetInfo.selector,
            unit = widgetInfo.unit,
            isEnabled = widgetInfo.isSelectorEnable,
            onChangeRadius = onChangeRadius
        )

        SpacerHeight(height = MaterialTheme.dimens.dp16)

    }
}

/**
 * Older-style entry point driven by a DistanceFilter. The subtype picks the chip icon and title,
 * and whether radius is null decides if the grid accepts taps. Padding is 16dp on every side, so
 * no top or bottom spacers are needed, unlike DistanceFilterWidgetNew.
 */
@Composable
fun DistanceFilterWidget(
    selected: DistanceFilter,
    unit: String,
    onChangeRadius: (RadiusFilterSelector) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null radius disables every cell: the texts turn grey_99 and clicks are ignored. Any
        // non-null radius keeps all ten cells tappable.
        val isEnabled = selected.radius != null

        // Maps each handled subtype to an icon painter and a title. Metro, Mall and OtherLocation
        // show their own name field, while UserPoint and MapPoint show fixed strings. Any other
        // subtype gives null, which hides the chip. painterResource and stringResource are
        // composable calls, which is why this mapping runs inside the Column content rather than
        // outside composition.
        val pair = when (selected) {
            is DistanceFilter.Metro -> {
                painterResource(id = R.drawable.ic_filter_metro) to selected.metroName
            }

            is DistanceFilter.Mall -> {
                painterResource(id = R.drawable.ic_filter_mall) to selected.mallName
            }

            is DistanceFilter.OtherLocation -> {
                painterResource(id = R.drawable.ic_filter_location) to selected.placeName
            }

            is DistanceFilter.UserPoint -> {
                painterResource(id = R.drawable.ic_filter_user_point) to stringResource(id = R.string.restaurants_filters_user_point)
            }

            is DistanceFilter.MapPoint -> {
                painterResource(id = R.drawable.ic_filter_map_point) to stringResource(id = R.string.restaurants_filters_smap_point)
            }

            else -> {
                null
            }
        }

        // Destructuring the Pair only inside the null check keeps painter and title non-null for
        // Icon and Text.
        if (pair != null) {
            val (painter, title) = pair
            // This chip pads 16dp horizontally and 10dp vertically, while the chip in
            // DistanceFilterWidgetNew pads 10dp horizontally and 16dp vertically. Change both if
            // the chips should look alike.
            Row(
                modifier = Modifier
                    .background(
                        color = color207,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                    )
                    .border(
                        width = 1.dp,
                        color = lightsGrey,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painter,
                    contentDescription = null
                )
                SpacerWidth(width = MaterialTheme.dimens.dp10)
                Text(
                    text = title,
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }


        // Rendered whether or not the chip was shown, so the header keeps a 10dp gap from whatever
        // precedes it.
        SpacerHeight(height = MaterialTheme.dimens.dp10)

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_distance),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_radius),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
        }

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // The nullable radius is passed straight through. Null equals none of the ten selectors,
        // so no cell is highlighted in that case.
        RadiusFilter(
            selector = selected.radius,
            isEnabled = isEnabled,
            unit = unit,
            onChangeRadius = onChangeRadius
        )
    }
}



/**
 * Draws one 40dp-high radius cell. The caller decides isSelected and isEnabled; this cell only
 * turns them into colours and a click rule. A tap on an unselected cell emits its own selector,
 * and a tap on the selected cell emits RadiusNone. For example, with Radius500 selected, tapping
 * 500 sends RadiusNone and tapping 1000 sends Radius1000. The default RectangleShape leaves inner
 * cells square, so only corner cells round off to follow the grid border.
 */
@Composable
private fun RadiusSelectItem(
    selector: RadiusFilterSelector,
    modifier: Modifier,
    text: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    shape: Shape = RectangleShape,
    onChangeRadius: (RadiusFilterSelector) -> Unit
) {
    // Enabled state affects only the text colour; the background reflects selection, so a disabled
    // grid still shows which radius is set.
    val color = if (isEnabled) {
        darkGrey
    } else {
        grey_99
    }

    // The height of 40.dp must stay equal to the 40.dp separator boxes in both grids, or the
    // vertical lines will not span the full row.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(
                color = if (isSelected) {
                    color207
                } else {
                    lightsWhite
                },
                shape = shape
            )
            .clip(shape)
            .clickable(
                enabled = isEnabled,
                onClick = {
                    // Tapping the already selected radius clears the selection
                    if (isSelected) {
                        onChangeRadius.invoke(RadiusFilterSelector.RadiusNone)
                    } else {
                        onChangeRadius.invoke(selector)
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            style = typography.bodyMnormalRoboto
        )
    }

}

/**
 * A row with a tinted icon and a label that acts as one option of a choice. It is clickable only
 * while not selected, so tapping the active option does nothing, unlike RadiusSelectItem, which
 * toggles off. The icon tint is color203 when selected and grey otherwise; the label colour never
 * changes.
 */
@Composable
private fun SearchSelect(
    painter: Painter,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .clickable(
                enabled = selected.not()
            ) { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = if (selected) color203 else grey
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        Text(
            text = text,
            color = darkGrey,
            style = typography.bodyMnormalRoboto
        )
    }
}


/**
 * Draws the ten-cell grid from a State-held selector. Row one holds 200, 500, 1000, 2000 and 5000;
 * row two holds 10000, 20000, 50000, 75000 and 100000. The text for each cell comes from its own
 * string resource with unit as the format argument. Cells are split by 1dp lightsGrey boxes, the
 * rows by a Divider, and everything sits inside a 1dp border with 10dp rounded corners.
 */
@Composable
fun RadiusFilterNew(
    radiusState: State<RadiusFilterSelector>,
    unit: String,
    isEnabled: Boolean,
    onChangeRadius: (RadiusFilterSelector) -> Unit
) {

    // Reading the value once gives every cell the same snapshot; each cell is highlighted only
    // when its selector equals it, so RadiusNone or any other value highlights none.
    val selected = radiusState.value

    // The outer corners use MaterialTheme.dimens.dp10 while the corner cells hard-code 10.dp; keep
    // these equal so a selected corner fill follows the border curve.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = MaterialTheme.dimens.dp1,
                color = lightsGrey,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Every cell has weight 0.2, and only the ratios matter. The Row first gives the four
            // 1dp separators their width and then splits the rest equally: a 300dp row leaves
            // 296dp, so each cell is 59.2dp wide.
            val weight = 0.2f
            // Modifier.weight exists only in RowScope, so it has to be built inside this Row
            // lambda. Sharing one modifier value across the five cells is fine because modifiers
            // are immutable.
            val modifier = Modifier.weight(weight = weight)
            // Only the top-left cell rounds its top-start corner, to match the border's top-left
            // curve.
            val shapeTopStart = RoundedCornerShape(topStart = 10.dp)


            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius200,
                modifier = modifier,
                text = stringResource(id = R.string.radius_200, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius200,
                shape = shapeTopStart,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            // Vertical separator, 1dp wide and as tall as a cell; it has no weight, so it keeps
            // its fixed width.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius500,
                modifier = modifier,
                text = stringResource(id = R.string.radius_500, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius500,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius1000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_1000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius1000,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius2000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_2000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius2000,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius5000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_5000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius5000,
                shape = RoundedCornerShape(topEnd = 10.dp),
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

        }

        // A full-width line between the two rows. The border supplies the outer edges, so only
        // this inner line is drawn.
        Divider(
            color = lightsGrey
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The second row repeats the 0.2 weights with the same four separators, so its cells
            // line up under the top row.
            val weight = 0.2f
            val modifier = Modifier.weight(weight = weight)

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius10000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_10000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius10000,
                shape = RoundedCornerShape(bottomStart = 10.dp),
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius20000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_20000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius20000,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius50000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_50000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius50000,
                onChangeRadius = { radius ->
                   onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius75000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_75000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius75000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius100000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_100000, unit),
                isEnabled = isEnabled,
                isSelected = selected == RadiusFilterSelector.Radius100000,
                shape = RoundedCornerShape(bottomEnd = 10.dp),
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

        }

    }

}

/**
 * The same grid as RadiusFilterNew, but it takes a plain nullable selector instead of a State, so
 * it recomposes whenever its caller passes a new value. A null selector highlights no cell. The
 * layout, order, shapes and toggle rule match RadiusFilterNew, so a change to one grid needs the
 * same change in the other.
 */
@Composable
fun RadiusFilter(
    selector: RadiusFilterSelector?,
    isEnabled: Boolean,
    unit: String,
    onChangeRadius: (RadiusFilterSelector) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = lightsGrey,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights across five cells, as in RadiusFilterNew: the four fixed 1dp
            // separators come out first, and each cell gets a fifth of the remaining width.
            val weight = 0.2f
            val modifier = Modifier.weight(weight = weight)
            val shapeTopStart = RoundedCornerShape(topStart = 10.dp)


            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius200,
                modifier = modifier,
                text = stringResource(id = R.string.radius_200, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius200,
                shape = shapeTopStart,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius500,
                modifier = modifier,
                text = stringResource(id = R.string.radius_500, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius500,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius1000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_1000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius1000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius2000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_2000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius2000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius5000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_5000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius5000,
                shape = RoundedCornerShape(topEnd = 10.dp),
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

        }

        // Separates the 200–5000 row from the 10000–100000 row.
        Divider(
            color = lightsGrey
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            val weight = 0.2f
            val modifier = Modifier.weight(weight = weight)

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius10000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_10000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius10000,
                shape = RoundedCornerShape(bottomStart = 10.dp),
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius20000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_20000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius20000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius50000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_50000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius50000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius75000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_75000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius75000,
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(40.dp)
                    .background(color = lightsGrey)
            )

            RadiusSelectItem(
                selector = RadiusFilterSelector.Radius100000,
                modifier = modifier,
                text = stringResource(id = R.string.radius_100000, unit),
                isEnabled = isEnabled,
                isSelected = selector == RadiusFilterSelector.Radius100000,
                shape = RoundedCornerShape(bottomEnd = 10.dp),
                onChangeRadius = { radius ->
                    onChangeRadius.invoke(radius)
                }
            )

        }

    }

}
