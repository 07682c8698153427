/*
 * Wraps a RestaurantsApiModel flow as a Restaurants flow for one query page; each collect collects
 * the upstream through a new FetchPlacesByQueryCollector carrying the page and cache key.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.domain.entity.Restaurants

class FetchPlacesByQueryFlow(
    private val flow: Flow<RestaurantsApiModel>,
    private val page: Int,
    private val interactor: RestaurantInteractor,
    private val cacheFilterKey: Int
) : Flow<Restaurants> {
    override suspend fun collect(collector: FlowCollector<Restaurants>) {
        flow.collect(FetchPlacesByQueryCollector(collector, page, interactor, cacheFilterKey))
    }
}
