/*
 * Map view contract that hands a GuruMap to a callback, plus integer-coded map types.
 */
package restaurant.guru.common.map

interface AbstractMapView {
    enum class MapType(val value: Int) {
        NONE(0),
        NORMAL(1),
        SATELLITE(2),
        TERRAIN(3),
        HYBRID(4)
    }

    fun fetchMapAsync(onMapReadyCallback: (GuruMap) -> Unit)
}
