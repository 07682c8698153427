/*
 * Fetches location info and sends its coordinates to the chat as a geo message, for example "#GEO
 * 55.7, 37.6", then marks the state loaded.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun ChatStore.sendUserGeoInfo(
    syntax: SimpleSyntax<ChatStoreState, CompositeEffect<*>>
) {
    val locationInfo = locationInteractor.fetchLocationInfo()
    // Prefers the exact location and falls back to the location from the city-by-IP data when it
    // is null.
    with(locationInfo.location ?: locationInfo.cityByIpData.location) {
        val (lat, lon) = this
        val geoMessage = "#GEO $lat, $lon"
        sendMessage(geoMessage,true)
    }
    // Loaded is reached only after the send returns, so an exception from the fetch or the send
    // skips it.
    syntax.reduce { state.copy(resource = Resource.Loaded(Unit)) }
}
