package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceAddress
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceAddressItem(private val place: PlaceFullWidgetInfo, private val screen: PlaceScreen) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SpacerHeight(height = MaterialTheme.dimens.dp20)
        // The spacer goes before this block. The click reads no place fields, so it is keyed on
        // screen alone. metroIcon receives metroIconUrl.
        PlaceAddress(
            map = place.map,
            address = place.address,
            metro = place.metro,
            metroIcon = place.metroIconUrl,
            distance = place.distance,
            onClick = remember(screen) { { screen.store.onMapClick() } }
        )
    }
}
