/*
 * Adapts a Google Maps GoogleMap to the app's GuruMap type. Camera updates, listeners, markers and
 * circles are converted from the app's types to Maps types and passed to the wrapped map.
 * Callbacks are converted back into Location, GuruCameraPosition or MarkerImpl. addMarkers sets up
 * a ClusterManager whose renderer tracks one selected item and caches pin bitmaps per drawable id,
 * and it returns a function the caller uses later to change the selection. GoogleMap holds one
 * listener per event, so the listener setters and addMarkers replace each other's camera-idle and
 * marker-click handlers.
 */
package common.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import common.map.marker.GuruMapClusterItemImpl
import common.map.marker.MarkerImpl

import kotlin.math.roundToInt

import restaurant.guru.R
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruCameraPosition
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruCircleOptions
import restaurant.guru.common.map.GuruCluster
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMapClusterItem
import restaurant.guru.common.map.GuruMapMarker
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.common.map.SelectableMarkerRenderer
import restaurant.guru.common.map.exst.color
import restaurant.guru.common.map.exst.generateBitmapFromVectorResource
import restaurant.guru.location.domain.model.Location

internal class GuruMapImpl(
    private val context: Context,
    val map: GoogleMap
) : GuruMap() {

    override fun setUiSettings(
        isCompassEnabled: Boolean,
        isMapToolbarEnabled: Boolean?,
        isRotateGesturesEnabled: Boolean?,
        isMyLocationButtonEnabled: Boolean?,
        isZoomControlsEnabled: Boolean?
    ) {
        map.run {
            isBuildingsEnabled = true
            uiSettings.also { setting ->
                setting.isCompassEnabled = isCompassEnabled
                // A null flag leaves that setting as it is; only the compass flag is assigned on
                // every call.
                isMapToolbarEnabled?.let { setting.isMapToolbarEnabled = it }
                isRotateGesturesEnabled?.let { setting.isRotateGesturesEnabled = it }
                isMyLocationButtonEnabled?.let { setting.isMyLocationButtonEnabled = it }
                isZoomControlsEnabled?.let { setting.isZoomControlsEnabled = it }
                setting.setAllGesturesEnabled(true)
            }
        }
    }

    override fun animateCamera(guruCameraUpdate: GuruCameraUpdate) {
        // toCameraUpdate returns null when neither a zoom nor a full bounds set is given, and then
        // nothing is animated.
        guruCameraUpdate.toCameraUpdate()?.let { map.animateCamera(it) }
    }

    override fun moveCamera(guruCameraUpdate: GuruCameraUpdate) {
        // The first move is instant, so the projection used below already reflects the new camera
        // when the offset is measured.
        guruCameraUpdate.toCameraUpdate()?.let {
            map.moveCamera(it)
            // Shifts the centre by offsetY screen pixels. If the location projects to y=500 and
            // offsetY is 120.4, the new centre is the point at y=620 after rounding, so the
            // location ends up about 120 pixels above the screen centre.
            if (guruCameraUpdate.location != null && guruCameraUpdate.offsetY != null) {
                val point =
                    map.projection.toScreenLocation(guruCameraUpdate.location.toLatLng())
                val offset = Point(point.x, (point.y + guruCameraUpdate.offsetY.toFloat()).roundToInt())
                val latLng = map.projection.fromScreenLocation(offset)
                // Zoom falls back to 15 when the update has none, which is possible here only for
                // a bounds-based update.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, guruCameraUpdate.zoom ?: 15f))
            }
        }
    }

    override fun setOnCameraIdleListener(function: () -> Unit) {
        map.setOnCameraIdleListener { function() }
    }

    override fun setOnMarkerClickListener(function: (GuruMapMarker) -> Boolean) {
        // Each click wraps the Maps marker in a new MarkerImpl, and the Boolean result goes back
        // to the map, where true consumes the click.
        map.setOnMarkerClickListener { function(MarkerImpl(it)) }
    }

    override fun setOnMapClickListener(function: (Double, Double) -> Unit) {
        map.setOnMapClickListener { function(it.latitude, it.longitude) }
    }

    override fun setOnCameraMoveStartedListener(onCameraMoveStartedListener: (Int) -> Unit) {
        map.setOnCameraMoveStartedListener { onCameraMoveStartedListener(it) }
    }

    override fun addMarker(markerOptions: GuruMarkerOption): GuruMapMarker {
        val options = MarkerOptions().apply {
            position(markerOptions.position.run { LatLng(latitude, longitude) })
            icon(fetchDescriptor(context, markerOptions.icon))
            markerOptions.anchor?.let { anchor(it.x, it.y) }
        }
        val googleMapMarker = map.addMarker(options)
        // The tag carries the caller's id so a clicked marker can be matched back to it.
        // map.addMarker can return null, and MarkerImpl then receives null.
        googleMapMarker?.tag = markerOptions.id
        return MarkerImpl(googleMapMarker)
    }

    override fun addCircle(circleOptions: GuruCircleOptions) {
        // strokeColor and fillColor are colour resource ids, resolved through the context.
        map.addCircle(
            CircleOptions()
                .radius(circleOptions.radius)
                .center(circleOptions.center.toLatLng())
                .strokeColor(context.getColor(circleOptions.strokeColor))
                .fillColor(context.getColor(circleOptions.fillColor))
        )
    }

    override fun clear() {
        map.clear()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map.setPadding(left, top, right, bottom)
    }

    override fun setMapType(mapType: AbstractMapView.MapType) {
        map.mapType = mapType.ordinal
    }

    override fun setOnCameraMoveListener(function: (GuruCameraPosition) -> Unit) {
        map.setOnCameraMoveListener {
            // The position is read from the map on every move event, so this callback fires often
            // during gestures.
            val cameraPosition = map.cameraPosition
            function(
                GuruCameraPosition(
                    Location(cameraPosition.target.latitude, cameraPosition.target.longitude),
                    cameraPosition.zoom
                )
            )
        }
    }

    /**
     * Each call builds a new ClusterManager and renderer. Items are wrapped in
     * GuruMapClusterItemImpl on the way in and unwrapped through someClusterItem in both click
     * callbacks.
     */
    override fun <Item : GuruMapClusterItem> addMarkers(
        context: Context,
        markers: List<Item>,
        clusterItemClickListener: (Item) -> Boolean,
        clusterClickListener: (GuruCluster<Item>) -> Boolean,
        generateClusterItemIconFun: ((item: Item, isSelected: Boolean) -> Bitmap?)?
    ): ((Item) -> Unit) {
        val clusterManager = ClusterManager<GuruMapClusterItemImpl<Item>>(context, map)
        clusterManager.setOnClusterItemClickListener {
            return@setOnClusterItemClickListener clusterItemClickListener(it.someClusterItem)
        }
        clusterManager.setOnClusterClickListener {
            clusterClickListener(GuruCluster(Location(it.position.latitude, it.position.longitude),
                it.items.map { item -> item.someClusterItem }))
        }
        // The cluster manager needs camera-idle events to recluster and marker-click events to
        // dispatch item and cluster clicks. These calls replace listeners set earlier through this
        // class.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
        val clusterRenderer = object :
            DefaultClusterRenderer<GuruMapClusterItemImpl<Item>>(context, map, clusterManager),
            SelectableMarkerRenderer<GuruMapClusterItemImpl<Item>> {
            // Bitmaps are keyed by drawable resource id, so each pin drawable is rendered once per
            // renderer.
            override val pinBitmapDescriptorsCache = mutableMapOf<Int, Bitmap?>()
            override var selectedItem: GuruMapClusterItemImpl<Item>? = null

            override fun onBeforeClusterItemRendered(
                item: GuruMapClusterItemImpl<Item>,
                markerOptions: MarkerOptions
            ) {
                // A caller-supplied icon generator takes precedence. When it is absent or returns
                // null, the item's own drawable is used, chosen by whether the item equals
                // selectedItem. A zIndex of 1 draws item pins above markers left at the default
                // zIndex of 0.
                val bitmap = generateClusterItemIconFun?.let {
                    it(item.someClusterItem, item == selectedItem)
                } ?: getVectorResourceAsBitmap(item.someClusterItem.getDrawableResourceId(item == selectedItem))
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .zIndex(1.0f)
            }

            override fun getColor(clusterSize: Int): Int {
                // Every cluster uses black, whatever its size.
                return context.resources.color(R.color.black)
            }

            override fun selectItem(item: GuruMapClusterItemImpl<Item>?) {
                // The previous selection is redrawn as unselected before selectedItem is
                // overwritten, because after that it can no longer be reached. A null item only
                // clears the selection.
                selectedItem?.let {
                    val bitmap = generateClusterItemIconFun?.let {
                        generateClusterItemIconFun(selectedItem?.someClusterItem ?: return@let null, false)
                    } ?: getVectorResourceAsBitmap(
                        selectedItem?.someClusterItem?.getDrawableResourceId(false) ?: return
                    )
                    getMarker(selectedItem ?: return)?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap ?: return))
                }
                selectedItem = item
                item?.let {
                    val bitmap = generateClusterItemIconFun?.let {
                        generateClusterItemIconFun(item.someClusterItem, true)
                    } ?: getVectorResourceAsBitmap(
                        item.someClusterItem.getDrawableResourceId(true)
                    )
                    getMarker(item)?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            }

            // On a cache hit the stored bitmap is returned; on a miss the bitmap is generated and
            // stored.
            override fun getVectorResourceAsBitmap(vectorResourceId: Int): Bitmap {
                return this.pinBitmapDescriptorsCache[vectorResourceId] ?: generateBitmapFromVectorResource(
                    context.resources,
                    vectorResourceId
                ).also {
                    this.pinBitmapDescriptorsCache[vectorResourceId] = it
                }
            }
        }
        clusterManager.setRenderer(clusterRenderer)
        clusterManager.apply {
            // Existing items are cleared and the new list is added, then cluster() triggers the
            // first render.
            clearItems()
            addItems(markers.map { GuruMapClusterItemImpl(it) })
            cluster()
        }
        // The returned function wraps the caller's item in a new GuruMapClusterItemImpl, so
        // finding its marker depends on that wrapper being equal to the one added above. Passing
        // null deselects.
        return { clusterRenderer.selectItem(it?.let { item -> GuruMapClusterItemImpl(item) }) }
    }
}
