/*
 * Groups four translated section labels for an article, each a single string.
 */
package restaurant.guru.domain.entity.article

data class ArticleTranslates(
    val relatedArticles: String,
    val sets: String,
    val meals: String,
    val tags: String,
)
