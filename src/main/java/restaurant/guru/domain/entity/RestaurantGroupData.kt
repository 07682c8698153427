package restaurant.guru.domain.entity

/**
 * Defaults of empty strings and zero let an instance be created with no arguments.
 */
data class RestaurantGroupData(
    val id: String = "",
    val name: String = "",
    val groupName: String = "",
    val imageUrl: String = "",
    val count: Int = 0
)
