/*
 * Converts the app's location, bounds and camera-update types into Google Maps types, and renders
 * vector drawables into marker icons for GuruMapImpl's camera and marker calls.
 */
@file:JvmName("GuruMapImplKt")

package common.map

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.SomeLatLngBounds
import restaurant.guru.common.map.exst.generateBitmapFromVectorResource
import restaurant.guru.location.domain.model.Location

internal fun Location.toLatLng() = LatLng(latitude, longitude)

internal fun SomeLatLngBounds.toLatLngBounds(): LatLngBounds {
    // Both corners must be set; a null corner makes the !! throw a NullPointerException.
    return LatLngBounds(southwest!!.toLatLng(), northeast!!.toLatLng())
}

internal fun GuruCameraUpdate.toCameraUpdate(): CameraUpdate? {
    // Zoom takes priority over bounds, and a missing location then centres the camera on latitude
    // 0, longitude 0.
    return if (zoom != null) {
        CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                location?.toLatLng() ?: Location(0.0, 0.0).toLatLng(),
                zoom
            )
        )
    } else if (bounds != null && width != null && height != null && padding != null) {
        // This branch needs all four of bounds, width, height and padding. With anything less the
        // result is null, which the camera methods ignore.
        CameraUpdateFactory.newLatLngBounds(
            bounds.toLatLngBounds(),
            width.toInt(),
            height.toInt(),
            padding.toInt()
        )
    } else {
        null
    }
}

/**
 * Nothing is cached: the drawable is rendered again on every call.
 */
internal fun fetchDescriptor(context: Context, @DrawableRes icon: Int): BitmapDescriptor =
    BitmapDescriptorFactory.fromBitmap(generateBitmapFromVectorResource(context.resources, icon))
