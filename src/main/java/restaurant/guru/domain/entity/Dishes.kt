/*
 * Holds one place's dishes and features, with its city id and pagination state.
 */
package restaurant.guru.domain.entity

data class Dishes(
    val place: String,
    val dishes: List<Dish>,
    val features: List<Feature>,
    val cityId: String,
    val pagination: RestaurantsPager
)
