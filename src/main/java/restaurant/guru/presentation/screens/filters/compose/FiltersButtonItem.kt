/*
 * Draws the map filters icon as a tappable circle inside a lazy list item and forwards each tap to
 * the intent's onFiltersClick. The isShadow flag switches the spacing: with it the icon gets 17dp
 * horizontal and 7dp vertical padding and no end gap, without it only an 8dp end gap.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.ui.icons.MapFilters

@Composable
internal fun LazyItemScope.FiltersButtonItem(
    modifierShadow: Modifier,
    isShadow: Boolean,
    intent: PlacesIntent
) {
    // Clip and clickable come after both paddings, so the tappable circle covers the icon rather
    // than its padding.
    val modifier = modifierShadow.then(
        if (isShadow)
            Modifier.padding(17.dp, 7.dp)
        else Modifier
    )
        .padding(end = if (isShadow) 0.dp else 8.dp)
        .clip(CircleShape)
        .clickable { intent.onFiltersClick() }
    Box(modifier = modifier) {
        // An unspecified tint keeps the vector's own colors.
        Icon(
            imageVector = MapFilters,
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
