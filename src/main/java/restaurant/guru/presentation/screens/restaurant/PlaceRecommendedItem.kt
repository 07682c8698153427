/*
 * Renders the recommended section for a place under a 20dp spacer; it holds no screen because
 * nothing in it sends actions to the store.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceRecommended
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceRecommendedItem(private val place: PlaceFullWidgetInfo) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SpacerHeight(height = MaterialTheme.dimens.dp20)
        PlaceRecommended(place)
    }
}
