/*
 * Callback for a cuisine or place tap, carrying its query as a string map.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesBestCuisineOrPlaceIntent {
    fun onCuisineOrPlaceClick(query: Map<String, String>)
}
