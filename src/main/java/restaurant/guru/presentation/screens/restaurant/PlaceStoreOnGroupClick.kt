/*
 * Handles a group click by sending a navigation effect, with no state change.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onGroupClick() {
    // A fresh PlacesScreen instance is given as the target, and the effect is posted rather than
    // reduced, so the state stays as it was.
    postSideEffect(CompositeEffect.NavigateUpTo(PlacesScreen()))
}
