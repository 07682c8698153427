/*
 * Wraps a chosen suggest set and the store's current suggest place in a set filter, then posts it
 * as a shared event for the parent tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter

suspend fun AbstractSearchStore.applySetFilter(set: SuggestSet) {
    val currentLocation = getSuggestPlace()
    val filter = SearchFilter.Set(set, currentLocation)
    postSharedEvent(OnSuggestFilterEvent(filter, parentTab))
}
