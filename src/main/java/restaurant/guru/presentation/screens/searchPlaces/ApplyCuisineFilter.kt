/*
 * Turns a chosen cuisine into a cuisine filter tied to the store's current suggest place, then
 * posts it as a shared event for the parent tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter

suspend fun AbstractSearchStore.applyCuisineFilter(cuisine: SearchCuisine) {
    val currentLocation = getSuggestPlace()
    val filter = SearchFilter.Cuisine(cuisine, currentLocation)
    postSharedEvent(OnSuggestFilterEvent(filter, parentTab))
}
