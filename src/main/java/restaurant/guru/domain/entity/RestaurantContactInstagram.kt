/*
 * Pairs an Instagram account id with its link for contact data.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantContactInstagram(
    val id: String,
    val link: String
): Serializable
