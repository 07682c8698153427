/*
 * Maps string keys to lists of string lists, as a Serializable value.
 */
package restaurant.guru.data.model

import java.io.Serializable

data class ScheduleResponse(
    val dayTimes: Map<String, List<List<String>>>
) : Serializable
