/*
 * Draws one tappable row of city search results: a search icon beside two stacked lines taken from
 * the place's name, the first in a larger medium style. Taps go straight to the caller's onClick,
 * so the row keeps no state.
 */
@file:JvmName("SearchCityScreenKt")

package restaurant.guru.presentation.screens.searchCity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import restaurant.guru.R
import restaurant.guru.domain.entity.Place
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography

@Composable
internal fun CityItem(place: Place, onClick: () -> Unit) {

    // The place name holds two comma-separated parts, shown as two lines
    val nameParts = place.name.split(Regex(","), limit = 2)
    // Limit 2 splits only at the first comma, so "Spain, Madrid, Centro" gives "Spain" and
    // "Madrid, Centro"; trim removes the space after the comma.
    val country: String = (nameParts.getOrNull(0) ?: "").trim()
    // A name without a comma yields one part, so getOrNull returns null and the second line shows
    // an empty string.
    val city: String = (nameParts.getOrNull(1) ?: "").trim()

    // Padding comes before clickable, so the tap area is the padded-in content, not the outer
    // margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.getDimens().dp16,
                vertical = MaterialTheme.getDimens().dp8
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // Null description marks the icon as decorative; screen readers announce only the text
        // lines.
        Icon(
            painter = painterResource(id = R.drawable.ic_search_city),
            contentDescription = null
        )

        SpacerWidth(width = MaterialTheme.getDimens().dp10)

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {

            Text(
                text = country,
                color = darkGrey,
                style = getTypography().bodyLmediumRoboto
            )

            SpacerHeight(height = MaterialTheme.getDimens().dp8)

            Text(
                text = city,
                color = darkGrey,
                style = getTypography().bodySnormalRoboto
            )
        }
    }
}
