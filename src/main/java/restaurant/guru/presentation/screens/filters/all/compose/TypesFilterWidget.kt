/*
 * Renders the establishment-type filter as a titled list of radio rows, in two layouts.
 * TypesFilterWidgetNew draws every row at once inside a plain Column, while TypesFilterWidget
 * builds them lazily in a LazyColumn whose scroll state the caller owns. Both layouts pass each
 * filter to the private RadioButton, which only reports the tapped filter's id through
 * onFilterChange. Neither widget keeps selection state of its own, so a row's mark changes only
 * when the caller supplies filters with updated isSelected values.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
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

@Composable
fun TypesFilterWidgetNew(
    modifier: Modifier = Modifier,
    filters: State<ImmutableList<Filter>>,
    onFilterChange: (String) -> Unit,
    onShowAll: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .padding(MaterialTheme.dimens.dp16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_filter_types), contentDescription = null)
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.restaurants_filter_establishment),
                style = typography.bodyLmediumRoboto,
                color = darkGrey
            )
            // The underlined show link is composed only when a callback is supplied; with null the
            // title's weight fills the whole row.
            onShowAll?.let {
                Text(
                    modifier = Modifier.clickable {
                        onShowAll()
                    },
                    text = stringResource(id = R.string.restaurants_filters_show),
                    style = typography.bodySnormalRoboto.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                    color = color203
                )
            }
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        // Reading filters.value during composition subscribes this widget to the State, so a new
        // list triggers recomposition. Every filter is composed eagerly, unlike the lazy variant
        // below.
        filters.value
            .forEach {
                // The tap sends back the filter's id rather than the filter, and nothing here
                // toggles isSelected locally.
                RadioButton(
                    title = it.name,
                    isEnabled = it.isSelected,
                ) { onFilterChange(it.id) }
                HorizontalDivider(
                    color = grey_F1
                )
            }
    }
}

@Composable
fun TypesFilterWidget(
    lazyListState: LazyListState,
    filters: List<Filter>,
    onFilterChange: (String) -> Unit,
    full: (() -> Unit)? = null
) = InitialHeightBox(Modifier) {
    // The scroll state is passed in, so the caller can read or restore the list position across
    // recompositions.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
        state = lazyListState
    ) {
        item {
            // Uses the same title string and icon as the header in TypesFilterWidgetNew.
            HeaderFilterWidget(R.string.restaurants_filter_establishment, R.drawable.ic_filter_types, full, null)
        }
        items(filters) {
            // No key is passed to items, so rows are tracked by position in the list rather than
            // by filter id.
            RadioButton(title = it.name, isEnabled = it.isSelected) { onFilterChange.invoke(it.id) }
            HorizontalDivider(color = grey_F1)
        }
    }
}

@Composable
private fun RadioButton(
    title: String,
    isEnabled: Boolean,
    function: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { function() }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the title all width left over after the spacer and the 21dp image,
        // keeping the radio at the right edge. Top alignment keeps it beside the first line when a
        // long title wraps.
        Text(
                modifier = Modifier.weight(1f),
                text = title,
            style = typography.bodyMnormalRoboto,
            color = darkGrey
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)

        Image(
            painter = painterResource(id = if (isEnabled) R.drawable.ic_radio_filter_checked else R.drawable.ic_radio_unchecked),
            contentDescription = null,
            modifier = Modifier
                .size(21.dp)
        )
    }
}
