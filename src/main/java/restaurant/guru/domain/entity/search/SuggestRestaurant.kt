/*
 * Restaurant suggestion whose rating is kept as a String, not a number.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable

data class SuggestRestaurant(
    val id: Long,
    val name: String,
    val rating: String,
    val address: String,
    val image: String,
) : Serializable
