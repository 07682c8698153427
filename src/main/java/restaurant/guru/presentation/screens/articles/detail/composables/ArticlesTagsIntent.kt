/*
 * Callback for a tag tap, carrying its query as a string map.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesTagsIntent {
    fun onArticlesTagClick(query: Map<String, String>)
}
