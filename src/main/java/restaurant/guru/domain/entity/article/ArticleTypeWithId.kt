/*
 * Pairs an article id with its already parsed ArticleType.
 */
package restaurant.guru.domain.entity.article

data class ArticleTypeWithId(
    val id: String,
    val type: ArticleType,
)
