/*
 * Renders the search-and-sort header of the filters screen: a search field above two equal-width
 * sort toggles. All state comes from the SearchFilters argument and every user action goes to its
 * callbacks, so the widget keeps nothing itself. The single flag sortByName decides which toggle
 * is highlighted, so exactly one is highlighted at a time, and it moves only when the caller
 * updates that flag.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun SearchFiltersWidget(searchFilters: SearchFilters) {
    Column(Modifier.fillMaxWidth()) {
        // The field shows searchFilters.text and passes each edit as a TextFieldValue to
        // onSearchChange, so the typed text appears only once the caller feeds the new value back.
        AppTextField(
            Modifier.fillMaxWidth().height(40.dp),
            searchFilters.text,
            { it: TextFieldValue -> searchFilters.onSearchChange(it) },
            placeholder = { Text(stringResource(R.string.restaurants_filters_search)) },
            leadingIcon = TextFieldInnerIcon.VectorIcon(search),
        )

        SpacerHeight(MaterialTheme.dimens.dp10)

        Row(Modifier.fillMaxWidth()) {
            // Both items take weight 1f, so they split the row width left after the spacer
            // equally; popularity counts as selected whenever sortByName is false.
            SortItem(
                Modifier.weight(1f),
                stringResource(R.string.restaurants_filters_sort_popularity),
                !searchFilters.sortByName
            ) { searchFilters.onSortByPopularityClick() }

            SpacerWidth(MaterialTheme.dimens.dp10)

            SortItem(
                Modifier.weight(1f),
                stringResource(R.string.restaurants_filters_sort_alphabet),
                searchFilters.sortByName
            ) { searchFilters.onSortByNameClick() }
        }

        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}

/**
 * Draws one sort toggle whose highlight depends only on isSelected, and reports taps through
 * onClick without changing any state.
 */
@Composable
private fun SortItem(
    modifier: Modifier,
    text: String,

    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = if (isSelected)
        color207
    else
        lightsWhite

    // Clip comes before clickable so the press ripple stays inside the 10.dp rounded corners, and
    // the background uses the same shape so its corners match the border.
    Row(
        modifier
            .height(40.dp)
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .border(MaterialTheme.dimens.dp1, grey_99,RoundedCornerShape(10.dp))
            .clickable { onClick() },
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the label.
        Icon(painterResource(R.drawable.ic_sorting), null)

        SpacerWidth(MaterialTheme.dimens.dp10)

        Text(
            text,
            color = darkGrey,
            style = typography.bodySnormalRoboto
        )
    }
}
