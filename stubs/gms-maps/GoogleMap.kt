// Stand-in for Google Maps (com.google.android.gms.maps of play-services-maps; there is no Play services map renderer
// here): the map keeps what the code puts on it (markers, circles, camera, padding), projects with Web Mercator over
// its view's size, answers map ready / camera / marker callbacks, and lets a driver list and click what is on it
// (GoogleMap.current(), markers, circles, clickMarker, clickMap).
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class GoogleMapOptions {
    internal var mapType = GoogleMap.MAP_TYPE_NORMAL
    fun liteMode(enabled: Boolean) = this
    fun mapType(type: Int) = apply { mapType = type }
}

class UiSettings {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = false
    fun setAllGesturesEnabled(enabled: Boolean) {
        isRotateGesturesEnabled = enabled; isTiltGesturesEnabled = enabled
        isScrollGesturesEnabled = enabled; isZoomGesturesEnabled = enabled
    }
}

/** Turns a camera into a new one for a map of a given size. */
class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate { CameraPosition.fromLatLngZoom(target, it.cameraPosition.zoom) }

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { CameraPosition.fromLatLngZoom(target, zoom) }

    @JvmStatic
    fun zoomBy(amount: Float) = CameraUpdate { CameraPosition.fromLatLngZoom(it.cameraPosition.target, it.cameraPosition.zoom + amount) }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { fit(bounds, it.width, it.height, padding) }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate { fit(bounds, width, height, padding) }

    /** The camera that shows [bounds] whole, centred, inside width × height less the padding on each side. */
    private fun fit(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraPosition {
        val sw = Mercator.point(bounds.southwest)
        val ne = Mercator.point(bounds.northeast)
        var dx = ne.first - sw.first
        if (dx < 0) dx += Mercator.WORLD
        val dy = sw.second - ne.second
        val scale = min((width - 2.0 * padding) / maxOf(dx, 1e-9), (height - 2.0 * padding) / maxOf(dy, 1e-9))
        val center = Mercator.latLng(sw.first + dx / 2, ne.second + dy / 2)
        return CameraPosition.fromLatLngZoom(center, log2(scale).toFloat().coerceIn(GoogleMap.MIN_ZOOM, GoogleMap.MAX_ZOOM))
    }
}

/** Web Mercator at zoom 0: the world is WORLD × WORLD pixels. */
internal object Mercator {
    const val WORLD = 256.0
    fun point(p: LatLng): Pair<Double, Double> {
        val s = sin(p.latitude * PI / 180).coerceIn(-0.9999, 0.9999)
        return (p.longitude + 180) / 360 * WORLD to (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * WORLD
    }
    fun latLng(x: Double, y: Double) =
        LatLng(90 - 360 * atan(exp(-(0.5 - y / WORLD) * 2 * PI)) / PI, x / WORLD * 360 - 180)
}

/** Screen points for the camera of the moment it was taken, as the real Projection is a snapshot. */
class Projection internal constructor(private val camera: CameraPosition, private val cx: Double, private val cy: Double, private val width: Int, private val height: Int) {
    private val scale = 2.0.pow(camera.zoom.toDouble())
    private val target = Mercator.point(camera.target)

    fun toScreenLocation(location: LatLng): Point {
        val (x, y) = Mercator.point(location)
        var dx = x - target.first
        if (dx > Mercator.WORLD / 2) dx -= Mercator.WORLD else if (dx < -Mercator.WORLD / 2) dx += Mercator.WORLD
        return Point(Math.round(cx + dx * scale).toInt(), Math.round(cy + (y - target.second) * scale).toInt())
    }

    fun fromScreenLocation(point: Point) =
        Mercator.latLng(target.first + (point.x - cx) / scale, (target.second + (point.y - cy) / scale).coerceIn(0.0, Mercator.WORLD))

    fun getVisibleRegion(): VisibleRegion {
        val farLeft = fromScreenLocation(Point(0, 0))
        val farRight = fromScreenLocation(Point(width, 0))
        val nearLeft = fromScreenLocation(Point(0, height))
        val nearRight = fromScreenLocation(Point(width, height))
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor(private val view: MapView, options: GoogleMapOptions) {
    private val main = Handler(Looper.getMainLooper())
    private var nextId = 0
    private var camera = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
    private var padding = intArrayOf(0, 0, 0, 0)
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM
    private var idlePosted = false

    /** What is on the map, in the order it was added; removed markers and circles leave these lists. */
    val markers: MutableList<Marker> = CopyOnWriteArrayList()
    val circles: MutableList<Circle> = CopyOnWriteArrayList()
    internal var infoWindowMarker: Marker? = null

    var mapType = options.mapType
    var isBuildingsEnabled = false
    val uiSettings = UiSettings()

    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var infoWindowLongClickListener: OnInfoWindowLongClickListener? = null
    private var markerDragListener: OnMarkerDragListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    /** The map's size in pixels: its view's once laid out, a phone screen before that. */
    internal val width get() = view.width.takeIf { it > 0 } ?: DEFAULT_WIDTH
    internal val height get() = view.height.takeIf { it > 0 } ?: DEFAULT_HEIGHT

    val cameraPosition: CameraPosition get() = camera
    val projection: Projection
        get() = Projection(
            camera, padding[0] + (width - padding[0] - padding[2]) / 2.0,
            padding[1] + (height - padding[1] - padding[3]) / 2.0, width, height,
        )

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }
    fun setMinZoomPreference(zoom: Float) { minZoom = zoom }
    fun setMaxZoomPreference(zoom: Float) { maxZoom = zoom }

    fun moveCamera(update: CameraUpdate) = changeCamera(update)
    fun animateCamera(update: CameraUpdate) = changeCamera(update)
    fun stopAnimation() {}

    /** Sets the camera, tells the move listeners, and the idle listener once the main thread is free. */
    private fun changeCamera(update: CameraUpdate, reason: Int = OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
        val next = update.apply(this)
        camera = CameraPosition(next.target, next.zoom.coerceIn(minZoom, maxZoom), next.tilt, next.bearing)
        cameraMoveStartedListener?.onCameraMoveStarted(reason)
        cameraMoveListener?.onCameraMove()
        if (!idlePosted) {
            idlePosted = true
            main.post { idlePosted = false; cameraIdleListener?.onCameraIdle() }
        }
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(this, options, "m${nextId++}").also { markers += it }

    fun addCircle(options: CircleOptions): Circle = Circle(this, options).also { circles += it }

    internal fun remove(marker: Marker) {
        markers.remove(marker)
        if (infoWindowMarker === marker) infoWindowMarker = null
    }

    fun clear() {
        markers.clear()
        circles.clear()
        infoWindowMarker = null
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { cameraMoveListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { cameraMoveStartedListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { mapLongClickListener = listener }
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) { infoWindowClickListener = listener }
    fun setOnInfoWindowLongClickListener(listener: OnInfoWindowLongClickListener?) { infoWindowLongClickListener = listener }
    fun setOnMarkerDragListener(listener: OnMarkerDragListener?) { markerDragListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    /** The tiles are "loaded" at once: the callback runs when the main thread is free. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) { callback?.let { main.post { it.onMapLoaded() } } }

    /** A tap on a marker: the code's listener first; unless it takes the tap, the info window opens and the camera centres on it. */
    fun clickMarker(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) == true) return
        marker.showInfoWindow()
        changeCamera(CameraUpdateFactory.newLatLng(marker.position), OnCameraMoveStartedListener.REASON_GESTURE)
    }

    /** A tap on the map where no marker is: any info window closes. */
    fun clickMap(point: LatLng) {
        infoWindowMarker = null
        mapClickListener?.onMapClick(point)
    }

    fun clickInfoWindow(marker: Marker) { infoWindowClickListener?.onInfoWindowClick(marker) }

    /** A user's pan or zoom to this camera. */
    fun gestureTo(position: CameraPosition) = changeCamera(CameraUpdateFactory.newCameraPosition(position), OnCameraMoveStartedListener.REASON_GESTURE)

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(point: LatLng) }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker) }
    fun interface OnInfoWindowLongClickListener { fun onInfoWindowLongClick(marker: Marker) }
    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): android.view.View?
        fun getInfoContents(marker: Marker): android.view.View?
    }

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
        internal const val MIN_ZOOM = 2f
        internal const val MAX_ZOOM = 21f
        private const val DEFAULT_WIDTH = 1080
        private const val DEFAULT_HEIGHT = 1920
        private val maps = mutableListOf<WeakReference<GoogleMap>>()

        /** The map most recently handed to the code that is still alive (shown on screen first), for a driver. */
        @JvmStatic
        fun current(): GoogleMap? {
            maps.removeAll { it.get() == null || it.get()!!.view.destroyed }
            return (maps.lastOrNull { it.get()?.view?.isShown == true } ?: maps.lastOrNull())?.get()
        }

        internal fun register(map: GoogleMap) { maps += WeakReference(map) }
    }
}

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, options: GoogleMapOptions? = null) :
    FrameLayout(context, attrs) {
    constructor(context: Context, options: GoogleMapOptions?) : this(context, null, options)

    private val map = GoogleMap(this, options ?: GoogleMapOptions())
    internal var destroyed = false

    /** The map is handed over when the main thread is free, as the real view does once it is ready. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) {
                GoogleMap.register(map)
                callback.onMapReady(map)
            }
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() { destroyed = true }
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context) = 0
}

