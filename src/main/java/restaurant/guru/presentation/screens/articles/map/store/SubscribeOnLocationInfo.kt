/*
 * Reducer that turns location info into the user location stored in ArticleMapState.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.subscribeOnLocationInfo(locationInfo: LocationInfo) {
    // Only latitude and longitude are copied into a new Location; a null location falls back to
    // Location(0.0, 0.0), so userLocation is never null.
    val location =
        locationInfo.location?.let { Location(latitude = it.latitude, longitude = it.longitude) } ?: Location(0.0, 0.0)
    reduce { state.copy(userLocation = location) }
}
