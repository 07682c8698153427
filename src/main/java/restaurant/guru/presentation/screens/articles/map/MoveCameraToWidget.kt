/*
 * Centres the map camera on a widget's coordinates at zoom 15, closer than moveToLatLng's 12. The
 * move is skipped while getMap returns null.
 */
package restaurant.guru.presentation.screens.articles.map

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.GuruLatLng

internal suspend fun moveCameraToWidget(getMap: () -> GuruMap?, widgetInfo: GuruLatLng) {
    getMap()?.moveCamera(
        GuruCameraUpdate(
            location = Location(
                latitude = widgetInfo.latitude,
                longitude = widgetInfo.longitude
            ),
            zoom = 15f,
        )
    )
}
