/*
 * Turns each HomeList from upstream into a store update, then signals downstream with Unit.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.HomeList

class HomeListCollector internal constructor(
    private val downstream: FlowCollector<Unit>,
    private val store: HomeStore
) : FlowCollector<HomeList> {

    override suspend fun emit(value: HomeList) {
        store.nearTimeUpdate = value.nearEventTime
        // locEnable is true only when loc is non-null and its first value equals "geo". A null loc
        // gives false.
        store.homeScreenMapperNew(
            screenState = store.state,
            domain = value,
            locEnable = store.loc?.first == "geo"
        )
        // Sent only after the mapper returns, so collectors react to state that is already
        // written.
        downstream.emit(Unit)
    }
}
