/*
 * Immutable state for the chat map screen: load status, camera target, zoom and camera readiness,
 * replaced wholesale through copy by its store.
 */
package restaurant.guru.presentation.screens.tab_chat.map.state

import kotlin.Unit
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.models.Resource

data class ChatMapStoreState(
    val resource: Resource<Unit>,
    val location: Location,
    val zoom: Float,
    val isCameraReady: Boolean,
) {
    companion object {
        /**
         * Starts as loaded, at 0,0, zoom 15 and not ready, until the store applies its real
         * location.
         */
        val INITIAL = ChatMapStoreState(
            resource = Resource.Loaded(Unit),
            location = Location(0.0, 0.0),
            zoom = 15f,
            isCameraReady = false,
        )
    }
}
