/*
 * Wraps the chosen search type and the store's current suggested place into a type filter, then
 * posts it through the store as a shared event for the store's parent tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class ApplyTypeFilterAction(
    private val store: AbstractSearchStore,
    private val type: SearchType
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // The place is read when the action runs, so the filter uses whatever place is selected at
        // that moment.
        val filter = SearchFilter.Type(type, store.getSuggestPlace())
        store.postSharedEvent(
            OnSuggestFilterEvent(
                filter,
                store.parentTab
            )
        )
    }
}
