/*
 * Opens the picked restaurant directly instead of building a filter, by posting a Navigate side
 * effect through the Orbit syntax.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class OpenRestaurantFilterAction(
    private val store: AbstractSearchStore,
    private val restaurant: SuggestRestaurant
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // PlaceScreen gets the restaurant id and the store's parent tab, so the screen opens under
        // the same tab.
        syntax.postSideEffect(
            CompositeEffect.Navigate(
                PlaceScreen(
                    restaurant.id,
                    store.parentTab
                )
            )
        )
    }
}
