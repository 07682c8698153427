/*
 * Draws one tappable suggestion row for a search type: the type's icon, a fixed gap, then its name
 * on a single line. The caller supplies the click handler, so what happens when the suggestion is
 * chosen is decided outside this widget.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography

@Composable
fun SuggestTypeWidget(
    item: SearchType,
    onClick: () -> Unit

) {

    // Clickable is applied before padding, so the padded area is part of the touch target and the
    // ripple covers the whole full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // No content description is given: the icon is decorative, and the name text beside it
        // carries the meaning for accessibility.
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp24),
            tint = color203
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        // A long name is cut to one line and ends in an ellipsis, so every suggestion row keeps
        // the same height.
        Text(
            text = item.name,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().bodyMnormalRoboto,
        )

    }

}
