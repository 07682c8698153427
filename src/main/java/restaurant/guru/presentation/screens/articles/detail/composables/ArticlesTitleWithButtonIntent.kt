/*
 * Receives the ArticleViewAllType of a section whose title row in ArticlesTitleWithButtonWidget
 * was tapped.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import restaurant.guru.presentation.screens.articles.detail.models.ArticleViewAllType

interface ArticlesTitleWithButtonIntent {
    fun onArticlesTitleWithButtonAllClick(type: ArticleViewAllType)
}
