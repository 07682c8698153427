/*
 * Wraps a city-name lookup for a location in a cold flow.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.GuruLatLng

internal fun ChatStore.cityNameFlow(location: Location): Flow<String?> = flow {
    val latLng = GuruLatLng(location.latitude, location.longitude)

    // The lookup runs on each collection and emits its single result, which may be null. Any
    // exception it throws reaches the collector.
    emit(searchInteractor.getCityNameByLocation(latLng))
}
