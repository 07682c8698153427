package restaurant.guru.location.domain.model

import java.io.Serializable

/**
 * A point in degrees. Serializable, so screens and parcels can carry it.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) : Serializable
