/*
 * Callbacks for opening a related item or pressing its wish-list control, by id.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesRelatedIntent {
    fun onArticlesRelatedItemClick(id: String)
    fun onArticlesRelatedWishListClick(id: String)
}
