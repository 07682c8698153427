/*
 * Draws the header of a filter list. A row holds the icon, a title that takes the remaining width
 * and an optional underlined link. Below the row come an optional search widget and a closing
 * spacer.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Header row of a filter list: icon and title, the "show" link when full is given, and the search
 * field when searchFilters is given.
 */
@Composable
fun HeaderFilterWidget(
    @StringRes textResId: Int,
    @DrawableRes iconId: Int,
    full: (() -> Unit)? = null,
    searchFilters: SearchFilters? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // CenterVertically lines up the icon with the title and the link text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            // Weight 1f makes the title fill the free width, so the link stays at the end of the
            // row and a long title wraps instead of pushing it out.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(textResId),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            // When full is null no link is drawn, and the row holds only the icon and the title.
            if (full != null)
                Text(
                    modifier = Modifier.clickable { full() },
                    text = stringResource(R.string.restaurants_filters_show),
                    color = color203,
                    style = typography.bodySnormalRoboto.copy(textDecoration = TextDecoration.Underline)
                )
        }
        // The dp10 gap and the search widget are added together, and only when searchFilters is
        // given.
        if (searchFilters != null) {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            SearchFiltersWidget(searchFilters = searchFilters)
        }
        // The dp6 spacer is always added, so the header keeps the same bottom gap with or without
        // search.
        SpacerHeight(height = MaterialTheme.dimens.dp6)
    }
}
