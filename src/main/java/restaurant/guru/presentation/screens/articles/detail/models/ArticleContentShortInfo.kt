/*
 * Holds a short info block's optional number, title, description and padding flag.
 */
package restaurant.guru.presentation.screens.articles.detail.models

data class ArticleContentShortInfo(
    val number: String = "",
    val title: String,
    val description: String,
    val usePadding: Boolean
)
