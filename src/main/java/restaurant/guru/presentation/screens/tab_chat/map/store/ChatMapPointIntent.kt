/*
 * Actions the chat map UI sends to its store: going back, camera readiness, camera moves and
 * marker taps.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store

import restaurant.guru.common.map.GuruMapMarker
import restaurant.guru.location.domain.model.Location

interface ChatMapPointIntent {
    fun onBackClick()
    fun cameraReady()
    fun updatePosition(location: Location)
    fun onMapMarkerClick(marker: GuruMapMarker)
}
