/*
 * Requests a route to a place by posting a side effect with coordinates and an address, leaving
 * state untouched.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.openRoute(
    lat: Double,
    lon: Double,
    currentPlace: PlaceFullWidgetInfo
) {
    // Only the address comes from currentPlace; lat and lon are passed in separately by the
    // caller.
    postSideEffect(
        CompositeEffect.RoutEffect(lat, lon, currentPlace.address)
    )
}
