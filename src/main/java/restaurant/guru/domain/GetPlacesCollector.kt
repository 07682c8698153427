/*
 * Maps each raw API result of a places page into a dashboard model and emits it to the wrapped
 * collector, caching the response's filters for the tab first.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.domain.entity.Restaurants
import restaurant.guru.domain.entity.toFilters

class GetPlacesCollector<T>(
    private val collector: FlowCollector<Restaurants>,
    private val page: Int,
    private val interactor: RestaurantInteractor,
    private val cacheFilterKey: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as RestaurantsApiModel

        // Later pages skip the cache write, so the first page's filters stay in place.
        if (page == 1) {
            interactor.cacheFilterByTab[cacheFilterKey] = value.filters
        }

        val model = interactor.toDashboard(
            value,
            interactor.preferences.filters.toFilters(),
            cacheFilterKey = cacheFilterKey
        )

        collector.emit(model)
    }

}
