/*
 * Shows a list of cuisine filters as rows, each with a label and a checkbox image, and reports the
 * tapped cuisine's id through onFilterChange. One public variant lays the rows out in a plain
 * Column that reads from a State. The other uses a LazyColumn driven by a caller-supplied
 * LazyListState and puts a header item first. Neither keeps selection state: each checkbox image
 * comes from the filter's isSelected, so a tap only shows once the caller supplies updated
 * filters. Both variants draw their rows with the private CheckBox.
 */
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

/**
 * Reads filters.value during composition, so it recomposes whenever the State's list is replaced.
 * Every row is composed at once, with no lazy loading.
 */
@Composable
fun KitchenFilterWidgetNew(
    modifier: Modifier = Modifier,
    filters: State<ImmutableList<Filter.FilterCuisines>>,
    onFilterChange: (String) -> Unit,
    onShowAll: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_kitchen),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)

            Text(
                modifier = Modifier.weight(weight = 1f),
                color = darkGrey,
                style = typography.bodyLmediumRoboto,
                text = stringResource(R.string.restaurants_filter_kitchen),
            )
            // The underlined show-all link is drawn only when a handler is passed; null removes it
            // entirely.
            if (onShowAll != null) {
                Text(
                    modifier = Modifier.clickable(onClick = onShowAll),
                    color = color203,
                    style = typography.bodySnormalRoboto.copy(textDecoration = TextDecoration.Underline),
                    text = stringResource(R.string.restaurants_filters_show),
                )
            }
        }
        // With searchFilters null, both the search widget and its 10dp gap are skipped, leaving
        // only the 6dp gap between the header row and the first cuisine.
        if (searchFilters != null) {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            SearchFiltersWidget(searchFilters)
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        // A divider follows every row, including the last. An empty list draws just the header
        // row.
        filters.value.forEach {
            CheckBox(
                text = it.name,
                checked = it.isSelected,
                onClick = { onFilterChange(it.id) }
            )
            HorizontalDivider(color = grey_F1)
        }
    }
}

/**
 * The caller owns lazyListState, so it can read or drive the scroll position. full and
 * searchFilters are passed unchanged to HeaderFilterWidget.
 */
@Composable
fun KitchenFilterWidget(
    lazyListState: LazyListState,
    filters: List<Filter.FilterCuisines>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    InitialHeightBox(Modifier) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp16),
        ) {
            // The header is a single item at index 0, so the cuisine rows follow it: three filters
            // give four items in the list state.
            item {
                HeaderFilterWidget(
                    textResId = R.string.restaurants_filter_kitchen,
                    iconId = R.drawable.ic_filter_kitchen,
                    full = full,
                    searchFilters = searchFilters
                )
            }
            // Each item index maps straight into filters by position.
            items(filters.size) {
                val cuisine = filters[it]
                // The click lambda captures this row's cuisine, so the id sent back is the one
                // shown in this row.
                CheckBox(text = cuisine.name, checked = cuisine.isSelected, onClick = {
                    onFilterChange(cuisine.id)
                })
                HorizontalDivider(color = grey_F1)
            }
        }
    }
}

/**
 * The modifier makes the whole row the tap target, so the label and the image respond alike.
 */
@Composable
private fun CheckBox(text: String, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .noRippleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.weight(weight = 1f),
            color = darkGrey,
            style = typography.bodyMnormalRoboto,
            text = text,
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        // Chooses between the on and off drawables from checked alone. The image has no click
        // handler of its own; taps are handled by the Row.
        Image(
            painter = painterResource(
                id = if (checked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off,
            ),
            contentDescription = null
        )
    }
}
