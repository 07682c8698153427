/*
 * Lists the screen's actions: feature, show-all and dish clicks, loading the next page from the
 * last visible index, and reloading.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

interface DishesIntent {
    fun onFeatureClick(featureId: String)
    fun onShowAllFeatureClick()
    fun onDishClick(dishId: String)
    fun loadNextPage(lastVisibleIndex: Int)
    fun reloadDishes()
}
