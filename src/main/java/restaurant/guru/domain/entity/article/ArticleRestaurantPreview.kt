/*
 * Holds one restaurant's preview data for an article, with rank, price score and phone all kept as
 * text.
 */
package restaurant.guru.domain.entity.article

data class ArticleRestaurantPreview(
    val restaurantId: String,
    val name: String,
    val address: String,
    val phone: String,
    val rank: String,
    val priceScore: String,
    val photo: String,
    val types: List<String>,
)
