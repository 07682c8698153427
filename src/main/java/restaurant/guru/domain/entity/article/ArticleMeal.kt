/*
 * Immutable record of one meal entry, with every field, order included, kept as a string.
 */
package restaurant.guru.domain.entity.article

data class ArticleMeal(
    val type: String,
    val typeFilter: String,
    val mealId: String,
    val name: String,
    val searchName: String,
    val order: String,
    val image: String,
    val icon: String,
    val places: String,
    val set: String
)
