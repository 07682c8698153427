package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
 * Renders the dish filters as a scrolling list: a header item, then one checkbox row per meal
 * filter with a divider under each. No selection state is held here. Each row shows
 * filter.isSelected and reports taps through onFilterChange with the filter's id, so the caller
 * must supply updated filters for a check mark to change.
 */
@Composable
fun DishesFilterWidget(
    lazyListState: LazyListState,
    filters: List<Filter.FilterMeals>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    InitialHeightBox(modifier = Modifier) {
        // The caller-supplied LazyListState lets the scroll position be kept or driven from
        // outside this widget.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp16),
            state = lazyListState
        ) {
            // The header is its own lazy item, so it scrolls away with the rows rather than
            // staying pinned.
            item {
                // searchFilters is passed by position as the fourth argument, so it depends on
                // that parameter order of HeaderFilterWidget.
                HeaderFilterWidget(
                    textResId = R.string.restaurants_filter_dishes,
                    iconId = R.drawable.ic_filter_dishes,
                    full = full,
                    searchFilters
                )
            }
            // With an empty filters list, only the header is shown.
            items(filters) { filter ->
                CheckBox(
                    filter.name,
                    filter.isSelected,
                    {
                        // Only the id is sent, not a new selected value, so the toggling logic
                        // belongs to the callback.
                        onFilterChange(filter.id)
                    }
                )
                HorizontalDivider(color = grey_F1)
            }
        }
    }
}

/**
 * Non-lazy variant that lays out every row at once inside a Column and builds its own header
 * inline. Because filters.value is read during composition, assigning a new list to the
 * MutableState recomposes this widget.
 */
@Composable
fun DishesFilterWidgetNew(
    modifier: Modifier = Modifier,
    filters: MutableState<ImmutableList<Filter.FilterMeals>>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The title takes weight 1f, so the optional show link is pushed to the row's end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_dishes),
                contentDescription = null,
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(R.string.restaurants_filter_dishes),
                modifier = Modifier.weight(1f),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            // The show link appears only when a full callback is given; with null, the title fills
            // the row.
            if (full != null) {
                Text(
                    modifier = Modifier.clickable { full() },
                    text = stringResource(id = R.string.restaurants_filters_show),
                    style = typography.bodySnormalRoboto.copy(textDecoration = TextDecoration.Underline),
                    color = color203
                )
            }
        }
        // The search widget and its extra 10dp gap are added only when searchFilters is non-null.
        if (searchFilters != null) {
            SpacerHeight(MaterialTheme.dimens.dp10)
            SearchFiltersWidget(searchFilters)
        }
        SpacerHeight(MaterialTheme.dimens.dp6)
        // A plain loop composes all rows eagerly, unlike the lazy items above.
        for (filter in (filters.value)) {
            CheckBox(
                filter.name,
                filter.isSelected,
                {
                    onFilterChange(filter.id)
                }
            )
            HorizontalDivider(color = grey_F1)
        }
    }
}

/**
 * Private row shared by both widgets; a click anywhere inside the padded row fires onClick.
 */
@Composable
private fun CheckBox(text: String, isChecked: Boolean, onClick: () -> Unit) {
    // Padding comes before clickable, so the 10dp vertical margin lies outside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets long names take the free width while the icon keeps its size at the end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = darkGrey,
            style = typography.bodyMnormalRoboto,
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        // The drawable follows isChecked alone. The row keeps no local state, so it only flips
        // when the caller passes a new value.
        val icon = when(isChecked) {
            true -> R.drawable.ic_checkbox_on
            else -> R.drawable.ic_checkbox_off
        }
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
    }
}
