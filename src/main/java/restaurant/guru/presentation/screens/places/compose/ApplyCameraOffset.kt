package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset

/**
 * Returns null and leaves the camera alone when map is null. LatLng is turned into a
 * Location, and scrollY is passed as the third argument.
 */
internal fun applyCameraOffset(
    map: GuruMap?,
    event: MoveCameraWithOffset,
) = map?.moveCamera(
    GuruCameraUpdate(
        Location(event.latLng.latitude, event.latLng.longitude),
        event.zoom,
        event.scrollY,
    ),
)
