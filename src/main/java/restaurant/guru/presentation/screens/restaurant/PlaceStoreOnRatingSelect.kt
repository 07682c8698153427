/*
 * Stores the chosen rating as ratingSelected; null clears the selection, and no side effect is
 * posted.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onRatingSelect(rating: Int?) {
    reduce { state.copy(ratingSelected = rating) }
}
