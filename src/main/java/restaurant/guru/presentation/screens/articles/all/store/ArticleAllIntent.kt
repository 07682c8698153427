/*
 * Callbacks the all-articles screen invokes on user actions. It extends the article preview widget
 * callbacks, so one implementer handles both sets.
 */
package restaurant.guru.presentation.screens.articles.all.store

import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidgetIntent
import restaurant.guru.presentation.screens.articles.all.models.ArticleSortingType

interface ArticleAllIntent : ArticlePreviewWidgetIntent {
    fun onBackClick()
    fun onExpandSortingChange()
    fun onSortItemClick(type: ArticleSortingType)
    fun isOnlyUserLanguageChanged()
    fun onScrollChange(lastIndex: Int)
}
