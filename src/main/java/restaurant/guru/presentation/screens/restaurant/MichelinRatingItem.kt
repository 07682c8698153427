/*
 * Lazy-list item that shows a place's Michelin rating and sends overview-link clicks to the screen
 * store's website handler.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import restaurant.guru.domain.entity.Agency
import restaurant.guru.presentation.screens.restaurant.composable.PlaceMichelinRating

internal class MichelinRatingItem(
    private val agency: Agency?,
    private val screen: PlaceScreen
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The agency must be an Agency.Michelin; any other value, null included, makes the cast
        // throw.
        PlaceMichelinRating(
            agency = agency as Agency.Michelin,
            onOverviewUrlClick = remember(screen.store) { screen.store::onOpenWebsiteClick }
        )
    }
}
