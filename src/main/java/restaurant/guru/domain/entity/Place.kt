/*
 * Serializable place record that pairs an integer id and a name with coordinates and a string
 * location id.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class Place(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val locationId: String,
) : Serializable
