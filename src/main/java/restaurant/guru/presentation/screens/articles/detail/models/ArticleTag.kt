/*
 * Holds one article tag: identifier, display name, image URL and string key-value query.
 */
package restaurant.guru.presentation.screens.articles.detail.models

data class ArticleTag(
    val id: String,
    val name: String,
    val imageUrl: String,
    val query: Map<String, String>
)
