package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo

// Passes on only the locations that are present in the incoming location infos
class ChatStoreSpecialMapNotNullCollector<T>(
    private val downstream: FlowCollector<Location>
) : FlowCollector<T> {

    /**
     * Each value must be a LocationInfo or the cast throws; infos with a null location emit
     * nothing.
     */
    override suspend fun emit(value: T) {
        val location = (value as LocationInfo).location
        if (location != null) {
            downstream.emit(location)
        }
    }
}
