/*
 * Wraps a nullable Maps Marker and hands its tag to GuruMapMarker.
 */
package common.map.marker

import com.google.android.gms.maps.model.Marker

import restaurant.guru.common.map.GuruMapMarker

class MarkerImpl(
    private val marker: Marker?,
) : GuruMapMarker(marker?.tag) {
    /**
     * Does nothing when no marker is held.
     */
    override fun remove() {
        marker?.remove()
    }
}
