/*
 * Renders the place feature block with a 20dp spacer below it; both link taps go to the store's
 * onWebsiteClick, one with webSite and one with instagram.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceFeaturesItem(private val place: PlaceFullWidgetInfo, private val screen: PlaceScreen) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both lambdas read place fields, so they are keyed on place as well as screen and are
        // rebuilt when the place changes.
        PlaceFeatures(
            info = place,
            onWebsiteClick = remember(screen, place) { { screen.store.onWebsiteClick(place.webSite) } },
            onInstagramClick = remember(screen, place) { { screen.store.onWebsiteClick(place.instagram) } }
        )
        SpacerHeight(height = MaterialTheme.dimens.dp20)
    }
}
