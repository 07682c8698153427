/*
 * Wraps a RestaurantsApiModel flow as a Restaurants flow; each collect collects the upstream again
 * and routes its values through a new FetchPlaceByNotificationIdCollector bound to that downstream
 * collector.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.domain.entity.Restaurants

class FetchPlaceByNotificationIdFlow(
    private val flow: Flow<RestaurantsApiModel>,
    private val interactor: RestaurantInteractor,
    private val cacheFilterKey: Int
) : Flow<Restaurants> {
    override suspend fun collect(collector: FlowCollector<Restaurants>) {
        flow.collect(FetchPlaceByNotificationIdCollector(collector, interactor, cacheFilterKey))
    }
}
