/*
 * Immutable article header; restaurants defaults to an empty, untyped list.
 */
package restaurant.guru.domain.entity.article

data class ArticleMainInfo(
    val title: String,
    val imageUrl: String,
    val authorName: String,
    val authorUrl: String,
    val restaurants: List<Any> = listOf()
)
