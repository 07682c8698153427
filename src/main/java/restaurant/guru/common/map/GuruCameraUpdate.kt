/*
 * Describes a camera change for GuruMap's move and animate calls; null fields are left unset.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

class GuruCameraUpdate private constructor(
    val location: Location? = null,
    val zoom: Float? = null,
    val bounds: SomeLatLngBounds? = null,
    val width: Int? = null,
    val height: Int? = null,
    val padding: Int? = null,
    val offsetY: Float? = null
) {
    /**
     * The only public constructor; through it, bounds, width, height and padding always stay null.
     */
    constructor(location: Location? = null, zoom: Float? = null, offsetY: Float? = null) :
            this(location = location, zoom = zoom, null, null, null, null, offsetY)
}
