/*
 * Draws the beverage section of a filter screen: a header with an icon, a title and an optional
 * underlined link, an optional search widget, then one tappable checkbox row per drink filter with
 * a divider under each. There are two entry points. One renders every row at once in a padded
 * Column, reading the list from a MutableState. The other puts the header and rows in a LazyColumn
 * whose scroll state the caller owns. Both report a tap only by passing the filter id to
 * onFilterChange, so a checkmark changes only when the caller supplies filters with an updated
 * isSelected.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.Filter
import restaurant.guru.ui.layout.InitialHeightBox
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

/**
 * Reading filters.value during composition subscribes this function to that state, so assigning a
 * new list recomposes the rows.
 */
@Composable
fun BeveragesFilterWidgetNew(
    modifier: Modifier = Modifier,
    filters: MutableState<ImmutableList<Filter.FilterDrinks>>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_beverages),
                contentDescription = null,
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.restaurants_filter_beverages),
                style = typography.bodyLmediumRoboto,
                color = darkGrey
            )
            // The link appears only when full is given, and tapping it calls full directly.
            if (full != null)
                Text(
                    modifier = Modifier.clickable(onClick = full),
                    text = stringResource(R.string.restaurants_filters_show),
                    style = typography.bodySnormalRoboto.copy(
                        textDecoration = TextDecoration.Underline
                    ),
                    color = color203
                )
        }
        // The 10 dp spacer is added only with the search widget, so without it the rows sit just 6
        // dp under the header.
        if (searchFilters != null) {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            SearchFiltersWidget(searchFilters)
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        filters.value.forEach {
            // Keying by id ties each row's composition to its filter rather than to its position,
            // so reordering or removing filters does not shift rows onto other filters.
            key(it.id) {
                CheckBox(
                    text = it.name,
                    checked = it.isSelected,
                    onClick = { onFilterChange(it.id) }
                )
                HorizontalDivider(color = grey_F1)
            }
        }
    }
}

/**
 * Composes only the visible rows. The scroll position lives in the caller's lazyListState, so it
 * survives recomposition of this function.
 */
@Composable
fun BeveragesFilterWidget(
    lazyListState: LazyListState,
    filters: List<Filter.FilterDrinks>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    InitialHeightBox(Modifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp16),
            state = lazyListState
        ) {
            // The header is the first lazy item, so it scrolls away with the rows instead of
            // staying pinned.
            item {
                HeaderFilterWidget(
                    textResId = R.string.restaurants_filter_beverages,
                    iconId = R.drawable.ic_filter_beverages,
                    full = full,
                    searchFilters = searchFilters
                )
            }
            // No key is passed here, so rows are matched by position, unlike the keyed rows in the
            // eager variant.
            items(filters) {
                CheckBox(
                    text = it.name,
                    checked = it.isSelected,
                    onClick = { onFilterChange(it.id) }
                )
                HorizontalDivider(color = grey_F1)
            }
        }
    }
}

@Composable
private fun CheckBox(
    text: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 10 dp bands above and below the text are outside the
    // tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = typography.bodyMnormalRoboto,
            color = darkGrey
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        // The image is chosen purely from checked, and the row keeps no state of its own.
        Image(
            painter = painterResource(
                id = if (checked) R.drawable.ic_checkbox_on
                else R.drawable.ic_checkbox_off
            ),
            contentDescription = null
        )
    }
}
