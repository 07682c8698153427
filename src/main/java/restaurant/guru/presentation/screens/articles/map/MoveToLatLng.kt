/*
 * Moves the map camera to the given coordinates at a fixed zoom of 12, a wider view than
 * moveCameraToWidget's 15.
 */
package restaurant.guru.presentation.screens.articles.map

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.GuruLatLng

internal suspend fun moveToLatLng(getMap: () -> GuruMap?, lng: GuruLatLng) {
    // When getMap returns null, the move is skipped.
    getMap()?.moveCamera(
        GuruCameraUpdate(
            location = Location(
                latitude = lng.latitude,
                longitude = lng.longitude,
            ),
            zoom = 12f,
        )
    )
}
