/*
 * Callbacks for opening a restaurant or pressing its wish-list control, by id.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesRestaurantIntent {
    fun onRestaurantChangeWishListClick(id: String)
    fun onRestaurantClick(id: String)
}
