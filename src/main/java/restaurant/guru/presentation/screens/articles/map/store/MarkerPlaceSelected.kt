/*
 * Converts a selected restaurant into widget info, then records it in state as the loaded place
 * through markPlaceLoaded.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.domain.entity.Restaurant

internal suspend fun ArticleMapStore.markerPlaceSelected(restaurant: Restaurant) {
    val wItem = restaurantsToPlaceWidgets(restaurant, false)
    intent { markPlaceLoaded(wItem) }
}
