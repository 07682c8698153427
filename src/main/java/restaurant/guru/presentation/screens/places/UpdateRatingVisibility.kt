/*
 * Inside an Orbit reducer, replaces the ratings filter with a copy carrying the new selection,
 * writes the flag into each place's and the state's rating-visibility holders, then returns a
 * state copy holding the new filter list; without a ratings entry the state comes back unchanged.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

// Applies the ratings filter selection to the filter list and to every place card.
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.updateRatingVisibility(isVisible: Boolean): Unit = reduce {
    val filtersState = state.filters.toMutableList()
    // Only the first Ratings entry is replaced; any later ones keep their old selection.
    val ratingsIndex = filtersState.withIndex().find { it.value is PlacesFilters.Ratings }?.index
    if (ratingsIndex != null) {
        val filter = (filtersState[ratingsIndex] as PlacesFilters.Ratings).copy(selected = isVisible)
        filtersState[ratingsIndex] = filter
        state.places.forEach { it.isRatingVisible.value = isVisible }
        state.isRatingVisibleState.value = filter.selected
        state.copy(
            places = state.places,
            filters = filtersState.toImmutableList()
        )
    } else state
}
