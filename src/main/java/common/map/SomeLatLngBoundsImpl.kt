/*
 * Holds the southwest and northeast corners of a Maps LatLngBounds as Location values. Both are
 * null when the object is built without bounds.
 */
package common.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import restaurant.guru.common.map.SomeLatLngBounds
import restaurant.guru.location.domain.model.Location

internal class SomeLatLngBoundsImpl(bounds: LatLngBounds? = null) : SomeLatLngBounds(
    bounds?.southwest?.toLocation(),
    bounds?.northeast?.toLocation()
) {

    override fun forLocations(locations: List<Location>): SomeLatLngBounds {
        // Builds the smallest bounds that contains every location. The builder throws
        // IllegalStateException when the list is empty.
        val bounds = LatLngBounds.builder().run {
            locations.map { LatLng(it.latitude, it.longitude) }.forEach { include(it) }
            build()
        }
        return SomeLatLngBoundsImpl(bounds)
    }
}
