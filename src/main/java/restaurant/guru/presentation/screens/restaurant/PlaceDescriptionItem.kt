/*
 * Renders the place description under a 16dp spacer, shown in full or shortened according to the
 * screen state's isDescriptionFull, with the more action sent to the store.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceDescription
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceDescriptionItem(private val place: PlaceFullWidgetInfo, private val screen: PlaceScreen) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The onMore lambda reads only screen, so it is remembered on screen alone.
        PlaceDescription(
            description = place.placeDescription,
            isFull = screen.state.isDescriptionFull,
            onMore = remember(screen) { { screen.store.onMoreDescription() } }
        )

    }
}
