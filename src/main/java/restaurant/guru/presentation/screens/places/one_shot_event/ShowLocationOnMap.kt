/*
 * Pairs two Google Maps camera updates, one named posUser and one named offset, in a single value.
 */
package restaurant.guru.presentation.screens.places.one_shot_event

import com.google.android.gms.maps.CameraUpdate

data class ShowLocationOnMap(
    val posUser: CameraUpdate,
    val offset: CameraUpdate,
)
