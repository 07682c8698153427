/*
 * Pairs a latitude and longitude with a readable address string.
 */
package restaurant.guru.presentation.screens.restaurant.model

data class GeoInfo(
    val lat: Double,
    val lng: Double,
    val address: String,
)
