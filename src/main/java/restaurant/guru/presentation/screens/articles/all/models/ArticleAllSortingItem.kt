/*
 * Pairs one article sorting option with whether it is currently selected.
 */
package restaurant.guru.presentation.screens.articles.all.models

data class ArticleAllSortingItem(
    val type: ArticleSortingType,
    val isSelected: Boolean
)
