/*
 * Holds a restaurant's status kind, optional time, state label, immutable schedule list and
 * divider as one serializable value.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList

data class RestaurantStatus(
    val type: RestaurantStatusType,
    val time: String?,
    val state: String,
    val schedule: ImmutableList<RestaurantSchedule>,
    val divider: String
) : Serializable
