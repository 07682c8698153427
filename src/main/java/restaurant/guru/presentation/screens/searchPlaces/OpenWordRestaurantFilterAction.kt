/*
 * Opens the place behind a word suggestion directly by posting a Navigate side effect through the
 * Orbit syntax, without building any filter or shared event.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class OpenWordRestaurantFilterAction(
    private val store: AbstractSearchStore,
    private val place: SuggestPlace.SuggestWordPlace
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // The id goes through toLong before PlaceScreen gets it, while OpenRestaurantFilterAction
        // passes restaurant.id unchanged.
        syntax.postSideEffect(
            CompositeEffect.Navigate(
                PlaceScreen(
                    place.id.toLong(),
                    store.parentTab
                )
            )
        )
    }
}
