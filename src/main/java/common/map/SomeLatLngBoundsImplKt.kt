/*
 * Copies a Maps LatLng's latitude and longitude into the app's Location.
 */
@file:JvmName("SomeLatLngBoundsImplKt")

package common.map

import com.google.android.gms.maps.model.LatLng

import restaurant.guru.location.domain.model.Location

internal fun LatLng.toLocation(): Location {
    return Location(latitude, longitude)
}
