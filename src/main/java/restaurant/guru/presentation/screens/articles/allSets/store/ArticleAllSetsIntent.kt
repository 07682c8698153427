/*
 * Extends the cuisine-or-place click intents with a back-click callback for the article sets
 * screen.
 */
package restaurant.guru.presentation.screens.articles.allSets.store

import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesBestCuisineOrPlaceIntent

interface ArticleAllSetsIntent : ArticlesBestCuisineOrPlaceIntent {

    fun onBackClick()
}
