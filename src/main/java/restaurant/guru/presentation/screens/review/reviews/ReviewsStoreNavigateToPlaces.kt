/*
 * Posts a NavigateUpTo side effect carrying a new PlacesScreen instance; state is not changed, and
 * navigation happens wherever these effects are collected.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.navigateToPlaces() {
    postSideEffect(CompositeEffect.NavigateUpTo(PlacesScreen()))
}
