package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.GuruLatLng

/**
 * Emits the name of the city at location, looked up when a new location arrives.
 */
internal suspend fun takeWebSocketWhenHasLocationEvent(
    location: Location,
    store: ChatStore,
    collector: FlowCollector<Any>,
) {
    collector.emit(store.searchInteractor.getCityNameByLocation(GuruLatLng(location.latitude, location.longitude)))
}
