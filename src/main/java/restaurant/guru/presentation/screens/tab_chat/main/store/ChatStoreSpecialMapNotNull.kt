/*
 * Turns a flow of location infos into a flow of locations by passing the upstream through a
 * collector that forwards only non-null locations.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo

class ChatStoreSpecialMapNotNull(
    private val upstream: Flow<LocationInfo>
) : Flow<Location> {

    override suspend fun collect(collector: FlowCollector<Location>) {
        // Each collect starts a new collection of the upstream, so this flow stays cold.
        upstream.collect(ChatStoreSpecialMapNotNullCollector(collector))
    }
}
