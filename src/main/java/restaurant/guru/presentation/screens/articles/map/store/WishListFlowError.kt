package restaurant.guru.presentation.screens.articles.map.store

import kotlinx.coroutines.flow.FlowCollector

// Errors of the wish list flow are ignored.
internal fun onWishListError(onWishUpdated: FlowCollector<List<Long>>, throwable: Throwable) {
}
