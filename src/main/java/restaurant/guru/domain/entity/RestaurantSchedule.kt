/*
 * Pairs a day with its time text and a selection flag.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantSchedule(
    val day: String,
    val time: String,
    val selected: Boolean
) : Serializable
