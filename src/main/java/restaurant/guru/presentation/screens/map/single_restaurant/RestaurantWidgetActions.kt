/*
 * Routes each tap from the restaurant widget to the screen's store, tying route requests to the
 * one place given at construction. Book, WhatsApp and menu taps all go to the store's website
 * handler.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal class RestaurantWidgetActions(
    private val screen: SingleRestaurantMapScreen,
    private val place: PlaceFullWidgetInfo
) : ActionsRestaurantWidgetIntent {
    override fun onCallClick(number: String) {
        screen.store.onPhoneClick(number)
    }

    override fun onRoutClick() {
        // Location destructures as latitude then longitude; the address is sent alongside them.
        val (lat, lng) = place.location
        screen.store.onRoutClick(lat, lng, place.address)
    }

    override fun onBookClick(url: String) {
        screen.store.onWebsiteClick(url)
    }

    override fun onWhatsappClick(number: String) {
        screen.store.onWebsiteClick(number)
    }

    override fun onMenuClick(url: String) {
        screen.store.onWebsiteClick(url)
    }

    override fun onShareClick(placeId: Long) {
        screen.store.onShareClick()
    }
}
