/*
 * Holds a camera location and zoom, the value passed to camera-move listeners.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

data class GuruCameraPosition(
    val location: Location, val zoom: Float
)
