/*
 * Turns a route request for a place into a RoutEffect that carries its coordinates and address,
 * without changing state.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

@JvmName("routClick")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.routClick(
    lat: Double,
    lng: Double,
    address: String,
) {
    // The coordinates and address go into the effect as given, so whatever handles it gets exactly
    // the values passed in.
    postSideEffect(
        CompositeEffect.RoutEffect(
            lat = lat,
            lng = lng,
            address = address
        )
    )
}
