/*
 * Renders the features filter section as a header row and a list of tappable rows, one per Filter,
 * each showing an on or off checkbox image. The two public entry points build the same rows in
 * different ways. One composes every row at once in a Column and reads a Compose State. The other
 * places its rows in a LazyColumn that scrolls with a caller-owned LazyListState inside
 * InitialHeightBox. Taps only pass the filter id to onFilterChange, so a checkbox changes only
 * after the caller supplies a list with an updated isSelected.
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
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

/**
 * Reading filters.value during composition makes this function recompose whenever the State holds
 * a new list. Every row is composed up front, even rows that are off screen.
 */
@Composable
fun FeaturesFilterWidgetNew(
    modifier: Modifier = Modifier,
    filters: State<ImmutableList<Filter>>,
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
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_filter_features),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.restaurants_filter_features),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )

            // The show link appears only when a full callback is given. Without it, the title's
            // weight(1f) takes all the remaining width of the row.
            if (full != null)
                Text(
                    modifier = Modifier.clickable { full() },
                    text = stringResource(R.string.restaurants_filters_show),
                    color = color203,
                    style = typography.bodySnormalRoboto.copy(textDecoration = TextDecoration.Underline)
                )
        }

        // The search widget and the 10 spacing above it appear only when searchFilters is
        // non-null.
        if (searchFilters != null) {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            SearchFiltersWidget(searchFilters = searchFilters)
        }

        SpacerHeight(height = MaterialTheme.dimens.dp6)

        // Each filter adds a row and then a divider, so three filters give three rows and three
        // dividers, including one after the last row.
        filters.value.forEach { feature ->
            CheckBox(
                text = feature.name,
                checked = feature.isSelected,
                onClick = { onFilterChange(feature.id) }
            )
            HorizontalDivider(color = grey_F1)
        }
    }
}

/**
 * The caller owns lazyListState, so scroll position survives recomposition of this widget. The
 * header is the first lazy item, so it scrolls away along with the rows.
 */
@Composable
fun FeaturesFilterWidget(
    lazyListState: LazyListState,
    filters: List<Filter>,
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
            item {
                // Passes the same title, icon, full and searchFilters values that
                // FeaturesFilterWidgetNew uses to build its header inline.
                HeaderFilterWidget(
                    R.string.restaurants_filter_features,
                    R.drawable.ic_filter_features,
                    full,
                    searchFilters
                )
            }

            // No key is given, so lazy items are identified by position; if the list is reordered,
            // a row's remembered state follows its index rather than its filter.
            items(filters) { filter ->
                val name = filter.name
                val check = filter.isSelected

                CheckBox(
                    text = name,
                    checked = check,
                    onClick = { onFilterChange(filter.id) }
                )

                HorizontalDivider(color = grey_F1)
            }
        }
    }
}

@Composable
private fun CheckBox(text: String, checked: Boolean, onClick: () -> Unit) {
    // The whole row is clickable, not only the image. Alignment.Top keeps the checkbox level with
    // the first line when a long name wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the text fill the free width, which pushes the checkbox image to the end
        // of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = darkGrey,
            style = typography.bodyMnormalRoboto
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        Image(
            painter = painterResource(
                if (checked) R.drawable.ic_checkbox_on
                else R.drawable.ic_checkbox_off
            ),
            contentDescription = null
        )
    }
}
