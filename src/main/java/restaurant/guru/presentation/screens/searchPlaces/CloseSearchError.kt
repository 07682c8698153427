/*
 * Dismisses a search error by reducing the store state so that its content resource reads as
 * loaded.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.closeSearchError() = reduce {
    // Only the content field changes, and every other state field is copied over as it was.
    state.copy(content = Resource.Loaded(Unit))
}
