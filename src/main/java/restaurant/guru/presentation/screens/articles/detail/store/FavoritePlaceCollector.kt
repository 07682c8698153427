/*
 * Wraps a flow collector so that only FavoriteChange.Place values are passed on; any other value,
 * null included, is dropped.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.FavoriteChange

internal class FavoritePlaceCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is FavoriteChange.Place) collector.emit(value)
    }
}
