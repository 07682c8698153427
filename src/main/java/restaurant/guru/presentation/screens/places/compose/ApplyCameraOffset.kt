package restaurant.guru.presentation.screens.places.compose

import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset

/**
 * Returns null and leaves the camera alone when map.element is null. LatLng is turned into a
 * Location, and scrollY is passed as the third argument.
 */
private fun applyCameraOffset(
    map: Ref.ObjectRef<GuruMap?>,
    event: MoveCameraWithOffset,
) = map.element?.moveCamera(
    GuruCameraUpdate(
        Location(event.latLng.latitude, event.latLng.longitude),
        event.zoom,
        event.scrollY,
    ),
)
