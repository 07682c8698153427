/*
 * Callback reporting which ArticleContentHeaderButton was tapped in an article header.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import restaurant.guru.presentation.screens.articles.detail.models.ArticleContentHeaderButton

interface ArticlesHeaderIntent {
    fun onArticlesHeaderButtonClick(button: ArticleContentHeaderButton)
}
