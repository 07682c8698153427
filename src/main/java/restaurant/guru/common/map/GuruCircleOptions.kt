/*
 * Parameters that GuruMap.addCircle needs to draw one circle around a location.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

data class GuruCircleOptions(
    val center: Location, val radius: Double, val strokeWidth: Float, val strokeColor: Int, val fillColor: Int
)
