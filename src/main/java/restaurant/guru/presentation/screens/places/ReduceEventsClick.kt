/*
 * Toggles the events entry in state.filters and reorders the places list. Promo places come first
 * when events become selected and last otherwise. Both lists are written back in a single state
 * copy.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.toImmutableList

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.reduceEventsClick() {
    reduce {
        val tempFilters = state.filters.toMutableList()
        val eventsFilterIndex = tempFilters.indexOfFirst { it is PlacesFilters.Events }
        // With no events filter present there is nothing to toggle, so the state is returned as it
        // is.
        if (eventsFilterIndex == -1) return@reduce state
        val oldFilter = tempFilters[eventsFilterIndex] as PlacesFilters.Events
        val newItem = oldFilter.copy(oldFilter.selected.not())
        tempFilters[eventsFilterIndex] = newItem

        // sortedWith is stable, so places keep their previous relative order within the promo
        // group and within the non-promo group.
        val sorted = state.places.sortedWith(EventsSelectionComparator(newItem))

        state.copy(
            places = sorted.toImmutableList(),
            filters = tempFilters.toImmutableList(),
        )
    }
}
