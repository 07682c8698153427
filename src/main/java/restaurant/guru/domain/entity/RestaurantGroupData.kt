/*
 * Holds a named restaurant group with image and count, mapped from the network response.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import restaurant.guru.data.model.RestaurantGroupDataResponse

data class RestaurantGroupData(
    val id: String = "",
    val name: String = "",
    val groupName: String = "",
    val imageUrl: String = "",
    val count: Int = 0
) : Serializable

/**
 * Null strings become empty; count is parsed from text, so null or "12a" yields 0.
 */
fun RestaurantGroupDataResponse.toDomain(): RestaurantGroupData =
    RestaurantGroupData(
        id.orEmpty(),
        name.orEmpty(),
        groupName.orEmpty(),
        imageUrl.orEmpty(),
        count?.toIntOrNull() ?: 0
    )
