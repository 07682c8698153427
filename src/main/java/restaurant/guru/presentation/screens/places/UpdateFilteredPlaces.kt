/*
 * Replaces the pending filter list with the given list and rebuilds the actions bottom sheet from
 * that same list in one reduce, so the two stay in step.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun AbstractPlacesStore.updateFilteredPlaces(
    syntax: SimpleSyntax<PlacesStoreState, CompositeEffect<*>>,
    list: List<PlacesFilters>
) = syntax.reduce {
    state.copy(
        tempFilters = list.toImmutableList(),
        actionsBottomSheet = getActionsBottomSheet(list)
    )
}
