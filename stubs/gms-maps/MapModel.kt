// Stand-in for the model types of Google Maps (com.google.android.gms.maps.model of play-services-maps): plain values
// (LatLng, LatLngBounds, CameraPosition, VisibleRegion), the options the code builds, and the markers and circles a
// stand-in GoogleMap keeps instead of drawing them.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.GoogleMap

class LatLng(latitude: Double, longitude: Double) : Parcelable {
    @JvmField
    val latitude = latitude.coerceIn(-90.0, 90.0)
    @JvmField
    val longitude = if (longitude >= -180.0 && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()
    override fun toString() = "lat/lng: ($latitude,$longitude)"
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
        }
    }
}

/** A latitude span and a longitude span going east from [southwest] to [northeast] (it may cross 180°). */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) : Parcelable {
    private fun lngSpanContains(lng: Double) =
        if (southwest.longitude <= northeast.longitude) lng in southwest.longitude..northeast.longitude
        else lng >= southwest.longitude || lng <= northeast.longitude

    /**
     * Unlike the library, whose LatLngBounds constructor throws IllegalArgumentException when the
     * southwest latitude is above the northeast one, this stub accepts such bounds, and contains
     * then matches no point.
     */
    fun contains(point: LatLng) = point.latitude in southwest.latitude..northeast.latitude && lngSpanContains(point.longitude)

    fun getCenter(): LatLng {
        var east = northeast.longitude
        if (southwest.longitude > east) east += 360.0
        return LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + east) / 2)
    }

    override fun equals(other: Any?) = other is LatLngBounds && other.southwest == southwest && other.northeast == northeast
    override fun hashCode() = 31 * southwest.hashCode() + northeast.hashCode()
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        southwest.writeToParcel(dest, flags)
        northeast.writeToParcel(dest, flags)
    }

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng) = apply {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val lng = point.longitude
            if (west.isNaN()) {
                west = lng; east = lng
            } else if (!LatLngBounds(LatLng(0.0, west), LatLng(0.0, east)).lngSpanContains(lng)) {
                // widen towards the side that adds the smaller span
                if ((west - lng + 360.0) % 360.0 < (lng - east + 360.0) % 360.0) west = lng else east = lng
            }
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLngBounds> {
            override fun createFromParcel(source: Parcel) =
                LatLngBounds(LatLng.CREATOR.createFromParcel(source), LatLng.CREATOR.createFromParcel(source))
            override fun newArray(size: Int) = arrayOfNulls<LatLngBounds>(size)
        }
    }
}

/**
 * Unlike the library's CameraPosition, whose equals compares target, zoom, tilt and bearing, this
 * stub keeps identity equality, so two positions with the same values are not equal.
 */
class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float) {
    override fun toString() = "CameraPosition{target=$target, zoom=$zoom}"

    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom, 0f, 0f)
    }
}

class VisibleRegion(
    @JvmField val nearLeft: LatLng, @JvmField val nearRight: LatLng, @JvmField val farLeft: LatLng, @JvmField val farRight: LatLng,
    @JvmField val latLngBounds: LatLngBounds,
)

/** An image for a marker: a bitmap, or a drawable resource of the app. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val resourceId: Int)

/**
 * These factories work at any time in this stub, whereas the library's throw until the maps SDK is
 * initialised by a map or MapsInitializer.
 */
object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, 0)

    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(null, resourceId)
}

open class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var title: String? = null
    internal var snippet: String? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f
    internal var zIndex = 0f
    internal var visible = true

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun visible(visible: Boolean) = apply { this.visible = visible }
}

/** Named by android-maps-utils' marker collections; the code adds none. */
class AdvancedMarkerOptions : MarkerOptions()

/** A marker the map keeps: what the code set on it, and whether its info window is open. */
open class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions, val id: String) {
    var position: LatLng = options.position ?: throw IllegalArgumentException("no position")
    var title = options.title
    var snippet = options.snippet
    private var icon = options.icon
    var zIndex = options.zIndex
    var isVisible = options.visible
    var alpha = 1f
    var tag: Any? = null
    var anchorU = options.anchorU
        private set
    var anchorV = options.anchorV
        private set
    val isInfoWindowShown get() = map.infoWindowMarker === this

    fun getIcon() = icon
    fun setIcon(icon: BitmapDescriptor?) { this.icon = icon }
    fun setAnchor(u: Float, v: Float) { anchorU = u; anchorV = v }
    fun showInfoWindow() { if (map.markers.contains(this)) map.infoWindowMarker = this }
    fun hideInfoWindow() { if (isInfoWindowShown) map.infoWindowMarker = null }
    fun remove() = map.remove(this)
}

/** Named by android-maps-utils' marker collections; the code adds none. */
class AdvancedMarker internal constructor(map: GoogleMap, options: MarkerOptions, id: String) : Marker(map, options, id)

class CircleOptions {
    internal var center: LatLng? = null
    internal var radius = 0.0
    /**
     * The stroke colour defaults to 0 (transparent) in this stub, while the library's
     * CircleOptions defaults it to black.
     */
    internal var strokeColor = 0
    internal var fillColor = 0

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(meters: Double) = apply { radius = meters }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
}

/**
 * A circle is read-only here once added, while the library's Circle has setters for centre, radius
 * and colours.
 */
class Circle internal constructor(private val map: GoogleMap, options: CircleOptions) {
    val center = options.center ?: throw IllegalArgumentException("no center")
    val radius = options.radius
    val strokeColor = options.strokeColor
    val fillColor = options.fillColor
    fun remove() { map.circles.remove(this) }
}
