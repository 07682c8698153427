package restaurant.guru.data.model

/**
 * restaurants is nullable; callers must handle null separately from an empty list.
 */
data class RestaurantsResponse(
    val restaurants: List<RestaurantFullApiModel>?,
)
