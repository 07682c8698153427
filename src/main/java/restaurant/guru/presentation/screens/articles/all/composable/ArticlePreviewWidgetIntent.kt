/*
 * Callbacks the article preview card uses to report taps on the card and its bookmark.
 */
package restaurant.guru.presentation.screens.articles.all.composable

import restaurant.guru.domain.entity.article.ArticleTypeWithId

interface ArticlePreviewWidgetIntent {

    fun onArticlePreviewClick(typeWithId: ArticleTypeWithId)

    fun onArticlePreviewFavoriteClick(typeWithId: ArticleTypeWithId)
}
