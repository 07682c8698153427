/*
 * Moves the camera to a PosUserWithOffset position. Both the zoom and the vertical offset come
 * from the event rather than being fixed values.
 */
package restaurant.guru.presentation.screens.articles.map

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.PosUserWithOffset

internal suspend fun moveToUserOffset(getMap: () -> GuruMap?, offset: PosUserWithOffset) {
    // With no map yet, the move is dropped rather than queued.
    getMap()?.moveCamera(
        GuruCameraUpdate(
            location = Location(
                latitude = offset.latLng.latitude,
                longitude = offset.latLng.longitude,
            ),
            zoom = offset.zoom,
            offsetY = offset.scrollY,
        )
    )
}
