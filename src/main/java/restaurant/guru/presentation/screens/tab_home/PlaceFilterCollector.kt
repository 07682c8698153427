/*
 * Wraps a downstream collector and filters what reaches it by runtime type.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.FavoriteChange

// Forwards only FavoriteChange.Place values downstream.
class PlaceFilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null and any value that is not a Place are dropped without error.
        if (value is FavoriteChange.Place) {
            downstream.emit(value)
        }
    }
}
