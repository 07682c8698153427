package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.flow.FlowCollector

// Errors from the wish list flow are swallowed.
internal suspend fun FlowCollector<List<Long>>.onRestaurantChangeWishListClick(event: Throwable) {

}
