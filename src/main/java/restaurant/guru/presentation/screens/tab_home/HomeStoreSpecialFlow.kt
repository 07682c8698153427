/*
 * Turns a location flow into a flow of query pairs. Each collect subscribes upstream and routes
 * every value through HomeStoreSpecialCollector, which also updates the store.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.location.domain.model.LocationInfo

class HomeStoreSpecialFlow(
    private val flow: Flow<LocationInfo>,
    private val store: HomeStore
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        flow.collect(HomeStoreSpecialCollector<LocationInfo>(collector, store))
    }
}
