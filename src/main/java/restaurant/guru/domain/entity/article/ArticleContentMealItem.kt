/*
 * Holds one meal entry of article content as seven immutable string fields.
 */
package restaurant.guru.domain.entity.article

data class ArticleContentMealItem(
    val mealId: String,
    val cityId: String,
    val linkText: String,
    val image: String,
    val description: String,
    val name: String,
    val link: String
)
