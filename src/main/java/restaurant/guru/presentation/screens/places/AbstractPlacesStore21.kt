package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

// Applies the ratings filter selection to the filter list and to every place card.
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.updateRatingVisibility(event: Boolean): Unit = reduce {
    val filtersState = state.filters.toMutableList()
    // Only the first Ratings filter is changed; if none exists, nothing is touched and state is
    // returned as is.
    val last = filtersState.withIndex().find { it.value is PlacesFilters.Ratings }?.index
    if (last != null) {
        val filter = (filtersState[last] as PlacesFilters.Ratings).copy(selected = event)
        filtersState[last] = filter
        // Each place's flag is mutated in place, so the places list itself is reused unchanged.
        state.places.forEach { it.isRatingVisible.value = event }
        val places = state.places
        state.isRatingVisibleState.value = filter.selected
        state.copy(
            places = places,
            filters = filtersState.toImmutableList()
        )
    } else state
}
