/*
 * Shows a price level as four dollar icons, where icon n uses activeColor when rating is at least
 * n and inactiveColor otherwise. For example, a rating of 2 colours the first two icons and greys
 * the last two. A rating of 0 or below leaves all four inactive, and anything above 4 colours all
 * of them. There is no container, so the caller's layout arranges the icons.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.icons.Dollar
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.LightsGrey

@Composable
fun PriceScoreWidget(
    rating: Int,
    activeColor: Color = DarkGrey,
    inactiveColor: Color = LightsGrey
) {
    // The null contentDescription leaves these icons out of accessibility output, so the caller
    // has to state the price level in some other way.
    Icon(
        modifier = Modifier.padding(top = 2.dp),
        imageVector = Dollar,
        contentDescription = null,
        tint = if (rating >= 1) activeColor else inactiveColor
    )
    Icon(
        modifier = Modifier.padding(top = 2.dp),
        imageVector = Dollar,
        contentDescription = null,
        tint = if (rating >= 2) activeColor else inactiveColor
    )
    Icon(
        modifier = Modifier.padding(top = 2.dp),
        imageVector = Dollar,
        contentDescription = null,
        tint = if (rating >= 3) activeColor else inactiveColor
    )
    Icon(
        modifier = Modifier.padding(top = 2.dp),
        imageVector = Dollar,
        contentDescription = null,
        tint = if (rating >= 4) activeColor else inactiveColor
    )
}
