/*
 * Turns each raw API result into a dashboard model and forwards it to the wrapped collector, first
 * caching the result's filters for the tab.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.domain.entity.Restaurants
import restaurant.guru.domain.entity.toFilters

class FetchPlaceByNotificationIdCollector<T>(
    private val collector: FlowCollector<Restaurants>,
    private val interactor: RestaurantInteractor,
    val cacheFilterKey: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as RestaurantsApiModel

        // Cached on every emission, with no page check, before toDashboard runs.
        interactor.cacheFilterByTab[cacheFilterKey] = value.filters

        val model = interactor.toDashboard(
            value,
            interactor.preferences.filters.toFilters(),
            cacheFilterKey = cacheFilterKey
        )
        collector.emit(model)
    }
}
