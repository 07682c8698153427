package restaurant.guru.domain.entity

/**
 * Both fields are non-null, and equality compares iconUrl and itemTitle.
 */
data class RestaurantRecommendedItems(
    val iconUrl: String,
    val itemTitle: String
)
