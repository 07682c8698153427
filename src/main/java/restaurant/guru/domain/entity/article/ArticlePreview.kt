/*
 * Immutable summary of one article for list display.
 */
package restaurant.guru.domain.entity.article

data class ArticlePreview(
    val postTitle: String,
    val teaser: String,
    val id: String,
    val imageUrl: String,
    val authorName: String,
    val postedDate: String,
    val restaurantIds: List<String>,
    val type: ArticleType,
    val isInWishList: Boolean,
    val views: String
)  {
    /**
     * Built from id and type when each instance is made, and left out of equals and hashCode.
     */
    val typeWithId: ArticleTypeWithId = ArticleTypeWithId(id, type)
}
