/*
 * A Unit flow that, when collected, collects the HomeList upstream through a HomeListCollector
 * bound to the same store.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.HomeList

class HomeListMapFlow internal constructor(
    private val upstream: Flow<HomeList>,
    private val store: HomeStore
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(HomeListCollector(collector, store))
    }
}
