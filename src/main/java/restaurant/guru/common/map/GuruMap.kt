/*
 * Abstract map surface that callers drive once AbstractMapView hands it over: camera moves and
 * animations, markers, circles, clustered items, UI settings, padding and listeners. Camera
 * changes are given as GuruCameraUpdate values, and plain markers come back as GuruMapMarker
 * handles.
 */
package restaurant.guru.common.map

import android.content.Context
import android.graphics.Bitmap

abstract class GuruMap {

    /**
     * Integer reason codes for the reason argument of setOnCameraMoveStartedListener.
     */
    companion object {
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }

    abstract fun moveCamera(guruCameraUpdate: GuruCameraUpdate)

    abstract fun animateCamera(guruCameraUpdate: GuruCameraUpdate)

    abstract fun addCircle(options: GuruCircleOptions)

    abstract fun setOnCameraIdleListener(callback: () -> Unit)

    abstract fun addMarker(markerOptions: GuruMarkerOption): GuruMapMarker

    abstract fun setMapType(mapType: AbstractMapView.MapType)

    /**
     * Adds items as clustered markers. Both click callbacks return a Boolean, and
     * renderMarkerIcon, when given, supplies a bitmap for each item and selection state and may
     * return null. The call returns a per-item function that the caller keeps.
     */
    abstract fun <Item : GuruMapClusterItem> addMarkers(
        context: Context,
        items: List<Item>,
        onClusterItemClickCallback: (clickedItem: Item) -> Boolean,
        onClusterClickCallback: (cluster: GuruCluster<Item>) -> Boolean,
        renderMarkerIcon: ((item: Item, isSelected: Boolean) -> Bitmap?)? = null,
    ): (item: Item) -> Unit

    abstract fun setOnMarkerClickListener(callback: (guruMapMarker: GuruMapMarker) -> Boolean)

    abstract fun setOnMapClickListener(callback: (latitude: Double, longitude: Double) -> Unit)

    /**
     * Only isCompassEnabled defaults to false; the other settings default to null.
     */
    abstract fun setUiSettings(
        isCompassEnabled: Boolean = false,
        isMapToolbarEnabled: Boolean? = null,
        isRotateGesturesEnabled: Boolean? = null,
        isMyLocationButtonEnabled: Boolean? = null,
        isZoomControlsEnabled: Boolean? = null
    )

    abstract fun setOnCameraMoveStartedListener(callback: ((reason: Int) -> Unit))

    abstract fun setOnCameraMoveListener(callback: ((GuruCameraPosition) -> Unit))

    abstract fun clear()

    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
