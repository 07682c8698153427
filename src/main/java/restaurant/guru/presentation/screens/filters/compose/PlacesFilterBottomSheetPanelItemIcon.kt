/*
 * Draws the filter chip of the places filter panel: a 32dp-tall rounded box with a grey outline
 * that holds the map-filters icon and passes taps to the PlacesIntent it was built with, through
 * onFiltersClick.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.ui.icons.mapFilters
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey83

/**
 * Keeps only the intent and reads no state, so every recomposition draws the same chip.
 */
internal class PlacesFilterBottomSheetPanelItemIcon(
    private val intent: PlacesIntent,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The border is drawn before the clip with the same 21dp shape, and clickable comes after
        // the clip so its ripple stays inside the rounded outline; padding is last, so the whole
        // padded area takes taps.
        Box(
            modifier = Modifier
                .height(MaterialTheme.dimens.dp32)
                .border(
                    MaterialTheme.dimens.dp1,
                    grey83,
                    RoundedCornerShape(21.dp)
                )
                .clip(RoundedCornerShape(21.dp))
                .clickable { intent.onFiltersClick() }
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = MaterialTheme.dimens.dp8
                ), contentAlignment = Alignment.TopStart
        ) {
            // Color.Unspecified leaves the vector's own colors as they are, and the null
            // description gives screen readers no label for the icon.
            Icon(
                imageVector = mapFilters,
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
