/*
 * Requests a route to a point by posting a side effect that carries its coordinates and address,
 * without touching state.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.routTo(
    lat: Double,
    lng: Double,
    address: String,
) {
    postSideEffect(CompositeEffect.RoutEffect(lat, lng, address))
}
