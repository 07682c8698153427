/*
 * Handle for a placed marker, carrying an optional tag and able to remove itself.
 */
package restaurant.guru.common.map

abstract class GuruMapMarker(val markerTag: Any?) {
    abstract fun remove()
}
