/*
 * Names a restaurant feature by id, with an optional Int image that may be null.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantFeature(
    val id: String,
    val name: String,
    val image: Int?
): Serializable
