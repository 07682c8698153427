/*
 * Starts a search by restaurant name. The text in the restaurant search field and the store's
 * current suggest place become a query filter, posted as a shared event for the store's parent
 * tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.applyRestaurantFilter(store: AbstractSearchStore) {
    // The field text is passed as it is, so an empty field still yields a filter and posts it.
    val restoranName = state.searchWidgetInfo.searchRestaurants.text
    val currentLocation = store.getSuggestPlace()
    val filter = SearchFilter.Qwery(restoranName, currentLocation)
    store.postSharedEvent(
        OnSuggestFilterEvent(
            filter = filter,
            parentTab = store.parentTab
        )
    )
}
