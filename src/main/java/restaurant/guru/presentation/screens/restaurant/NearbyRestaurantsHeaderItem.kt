/*
 * Draws the "restaurants nearby" heading as a lazy-list item. The heading is the title text
 * between two equal vertical spacers.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography

internal object NearbyRestaurantsHeaderItem {
    /**
     * Runs as a LazyItemScope extension, so it can only be placed inside a lazy list item. Both
     * spacers use the theme's dp20 dimension, the text is inset 16.dp on each side, and the string
     * comes from resources so it follows the locale.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SpacerHeight(
            height = MaterialTheme.getDimens().dp20
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.restaurant_comment_restaurants_nearby),
            color = darkGrey,
            style = getTypography().titleAkrobatH3
        )
        SpacerHeight(
            height = MaterialTheme.getDimens().dp20
        )
    }
}
