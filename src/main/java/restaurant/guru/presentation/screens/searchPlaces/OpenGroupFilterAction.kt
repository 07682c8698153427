/*
 * Wraps the restaurant group data and the store's current suggested place into a group filter,
 * then posts it through the store as a shared event for the store's parent tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class OpenGroupFilterAction(
    private val store: AbstractSearchStore,
    private val data: RestaurantGroupData
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // The group is paired with the selected place, so the group filter stays tied to that
        // location.
        val filter = SearchFilter.Group(data, store.getSuggestPlace())
        store.postSharedEvent(
            OnSuggestFilterEvent(
                filter,
                store.parentTab
            )
        )
    }
}
