/*
 * Syncs a place's wish-list flag with the latest list of wished ids.
 */
package restaurant.guru.presentation.screens.articles.map.store

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal fun updateWishListState(currentPlace: PlaceFullWidgetInfo, place: Long, data: List<Long>) {
    // An empty list clears the flag.
    currentPlace.isInWishList.value = data.contains(place)
}
