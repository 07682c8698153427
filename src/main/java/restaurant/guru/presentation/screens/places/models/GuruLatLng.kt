/*
 * Serializable pair of latitude and longitude values.
 */
package restaurant.guru.presentation.screens.places.models

import java.io.Serializable

data class GuruLatLng(
    val latitude: Double,
    val longitude: Double,
) : Serializable
