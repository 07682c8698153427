/*
 * Groups a restaurant's contact channels; each is nullable, so absent ones stay null.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantContact(
    val phone: String?,
    val menuUrl: String?,
    val website: String?,
    val instagram: RestaurantContactInstagram?,
    val whatsapp: String?,
    val reservationLink: String?,
    val map: String?,
): Serializable
