/*
 * Builds the home screen header from a titled background image, an optional horizontal row of
 * filter shortcuts, and a search bar that overlaps the image's bottom edge. HomeHeaderWidgetNew
 * emits these pieces as children of a custom Layout, and both measure policies position children
 * purely by index, so the order of emission and the chosen policy must match. With filters there
 * are three children and the search bar is drawn last, half over the image and half over the
 * filter row's top padding. Without filters there are two children and the layout grows by half
 * the search bar's height so its lower half still fits. Taps go out only through the two
 * callbacks.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_home.models.HomeFilterWidgetInfo
import restaurant.guru.ui.animations.ScaleIndication
import restaurant.guru.ui.icons.homeSetRing
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.gainsboro
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Reads filters.value both for the policy flag and for the if, so one snapshot of the list decides
 * both, and a change to either State recomposes the header.
 */
@Composable
fun HomeHeaderWidgetNew(
    title: State<String>,
    filters: State<ImmutableList<HomeFilterWidgetInfo>>,
    painterBg: Painter,
    painterBg1: Painter,
    onSearchClick: () -> Unit,
    onSetFilterClick: (id: Int) -> Unit,
) {
    CustomHomeHeaderWidgetColumn(
        withShortcast = filters.value.isNotEmpty(),
        content = {
            HomeHeaderPlaceholderImageWidget(
                title = title,
                painterBg = painterBg,
                painterBg1 = painterBg1,
            )
            if (filters.value.isNotEmpty()) {
                // Emitted only for a non-empty list, so it is child 1 exactly when withShortcast
                // is true; the search widget then becomes child 2.
                HomeHeaderItemsWidget(
                    filters = filters,
                    onSetFilterClick = onSetFilterClick,
                )
            }
            HomeHeaderSearchWidget(
                onSearchClick = onSearchClick,
            )
        }
    )
}

@Composable
private fun HomeHeaderItemsWidget(
    filters: State<ImmutableList<HomeFilterWidgetInfo>>,
    onSetFilterClick: (id: Int) -> Unit,
) {
    // The bottom 50dp of top padding leaves room for the search bar, which the with-shortcast
    // policy draws over the top of this row.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208)
            .padding(top = MaterialTheme.dimens.dp50, bottom = MaterialTheme.dimens.dp20),
        contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp5),
    ) {
        // Keys must be unique in a lazy list, so two filters sharing an id would clash; the
        // constant content type lets any item's composition be reused for any other.
        items(
            items = filters.value,
            key = { filter: HomeFilterWidgetInfo ->
                filter.id
            },
            contentType = { _: HomeFilterWidgetInfo ->
                Byte.MIN_VALUE
            }
        ) { item: HomeFilterWidgetInfo ->

            Column(
                modifier = Modifier
                    .width(MaterialTheme.dimens.dp74)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ScaleIndication,
                        onClick = { onSetFilterClick(item.id) }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Children stack in order: the ring vector, then a white disc inset 6dp, then the
                // remote icon inset 4dp on top of both.
                Box(
                    modifier = Modifier.size(MaterialTheme.dimens.dp74),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        imageVector = homeSetRing,
                        contentDescription = null,
                    )
                    Box(
                        modifier = Modifier
                            .padding(MaterialTheme.dimens.dp6)
                            .fillMaxSize()
                            .background(lightsWhite, CircleShape),
                    )
                    RemoteImage(
                        url = item.icon,
                        modifier = Modifier
                            .padding(MaterialTheme.dimens.dp4)
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                SpacerWidth(MaterialTheme.dimens.dp10)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.name,
                    style = typography.robotoNormal12sp,
                    color = darkGrey,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Fixed 180dp tall; its measured height is what both measure policies use as the y where content
 * below it starts.
 */
@Composable
private fun HomeHeaderPlaceholderImageWidget(
    title: State<String>,
    painterBg: Painter,
    painterBg1: Painter,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp180),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterBg,
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
        // Fills the box height and is pinned to the bottom-end corner over painterBg, so its width
        // follows the painter's aspect ratio.
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.BottomEnd),
            painter = painterBg1,
            contentDescription = null,
        )
        // Declared last, so the title is drawn above both images.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = MaterialTheme.dimens.dp16),
            text = title.value,
            style = typography.titleItalicH1Medium,
            color = lightsWhite,
        )
    }
}

@Composable
private fun HomeHeaderSearchWidget(
    onSearchClick: () -> Unit,
) {
    // Modifier order matters: clickable comes before padding, so taps in the 16dp side margins
    // also trigger onSearchClick, and shadow precedes background with the same 10dp corner so the
    // shadow sits under the white rounded surface.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(onClick = { onSearchClick() })
            .height(MaterialTheme.dimens.dp58)
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .shadow(
                elevation = MaterialTheme.dimens.dp16,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            )
            .background(
                color = lightsWhite,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f takes all width left after the divider and icon, pushing them to the end.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(horizontal = MaterialTheme.dimens.dp16),
            text = stringResource(R.string.home_search),
            color = grey_99,
            style = typography.bodyLnormalRoboto,
        )
        VerticalDivider(
            modifier = Modifier.padding(vertical = MaterialTheme.dimens.dp6),
            color = gainsboro,
        )
        // Color.Unspecified leaves the vector's own colors instead of tinting it.
        Icon(
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp14),
            imageVector = search,
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * The modifier is applied to the Layout itself; children get no modifiers from here.
 */
@Composable
private fun CustomHomeHeaderWidgetColumn(
    modifier: Modifier = Modifier,
    withShortcast: Boolean,
    content: @Composable () -> Unit
) {
    // The policy is chosen on each composition, so toggling withShortcast swaps the placement
    // rules in the same recomposition that adds or removes the filter row.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = if (withShortcast) {
            measurePolicyWithShortCast()
        } else {
            measurePolicyWithoutShortCast()
        }
    )
}

// Первые два элемента идут друг под другом, каждый следующий поднимается вверх на половину своей высоты.
private fun measurePolicyWithShortCast() = object : MeasurePolicy {
    // Every child is measured with the parent's constraints unchanged, and the layout always takes
    // the full maxWidth.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { measurable: Measurable ->
            measurable.measure(constraints)
        }

        // Only children 0 and 1 count toward height; the search bar is placed inside that span.
        // Example: image 480px and filter row 300px give 780px, whatever the search bar's height.
        var layoutHeight = placeables.take(2).fold(0) { acc, placeable ->
            acc + placeable.height
        }
        // A fixed-height constraint wins outright; otherwise the summed height is clamped into the
        // allowed range, which can cut off the bottom of the filter row.
        layoutHeight = if (constraints.hasBoundedHeight && constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            layoutHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        }
        return layout(constraints.maxWidth, layoutHeight) {
            var flowY = 0
            // overlapY tracks the bottom of the image and moves up by half of each later child,
            // while flowY stays at the image bottom for child 1.
            var overlapY = 0
            placeables.forEachIndexed { index: Int, placeable: Placeable ->
                when (index) {
                    0 -> {
                        placeable.placeRelative(x = 0, y = flowY)
                        flowY += placeable.height
                        overlapY += placeable.height
                    }

                    // Child 1 does not advance either cursor, so children from index 2 on are
                    // positioned relative to the image, not below the row.
                    1 -> placeable.placeRelative(x = 0, y = flowY)
                    else -> {
                        // Example: image bottom at 480px and a 174px search bar give y = 480 - 87
                        // = 393, so it spans 393..567 across the seam. Being placed after the row,
                        // it is drawn above it.
                        overlapY -= placeable.height / 2
                        placeable.placeRelative(x = 0, y = overlapY)
                    }
                }
            }
        }
    }
}

// Второй элемент наезжает на нижний край первого на половину своей высоты, остальные не размещаются.
private fun measurePolicyWithoutShortCast() = object : MeasurePolicy {
    // Same measuring as the other policy: parent constraints for each child and full maxWidth for
    // the layout.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { measurable: Measurable ->
            measurable.measure(constraints)
        }

        // Child 1 contributes only half its height because its upper half overlaps the image; any
        // further child would add its full height even though it is never placed.
        val mutableList = List(placeables.size) { index ->
            when (index) {
                0 -> placeables[index].height
                1 -> placeables[index].height / 2
                else -> placeables[index].height
            }
        }

        // Example: image 480px plus half of a 174px search bar gives 567px, exactly the search
        // bar's bottom edge.
        var layoutHeight = mutableList.sum()
        // Same rule as the other policy: a fixed height overrides, otherwise the sum is clamped to
        // the min and max height.
        layoutHeight = if (constraints.hasBoundedHeight && constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            layoutHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        }
        return layout(constraints.maxWidth, layoutHeight) {
            var flowY = 0
            placeables.forEachIndexed { index: Int, placeable: Placeable ->
                when (index) {
                    0 -> {
                        placeable.placeRelative(x = 0, y = flowY)
                        flowY += placeable.height
                    }

                    // Centers child 1 on the image's bottom edge: with the numbers above it is
                    // placed at 393. Children past index 1 match no branch and are never placed.
                    1 -> placeable.placeRelative(x = 0, y = flowY - placeable.height / 2)
                }
            }
        }
    }
}
