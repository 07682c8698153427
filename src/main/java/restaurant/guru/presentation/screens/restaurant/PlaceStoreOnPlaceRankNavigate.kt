/*
 * Navigates up to a places screen by posting a NavigateUpTo side effect, leaving state unchanged.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onPlaceRankNavigate() {
    // A new PlacesScreen built with its default arguments serves as the target.
    val destination = PlacesScreen()

    postSideEffect(CompositeEffect.NavigateUpTo(destination))
}
