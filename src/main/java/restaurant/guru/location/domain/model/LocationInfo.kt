/*
 * Snapshot of a location fix; only fixTime, currentLocation and cityByIpData are required, and the
 * other fields default to null.
 */
package restaurant.guru.location.domain.model

data class LocationInfo (
    val location: Location? = null,
    val accuracy: Float? = null,
    val fixTime: Long,
    val provider: String? = null,
    val currentLocation: CurrentLocation,
    val cityByIpData: LocationCityByIpData
)
