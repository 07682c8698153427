/*
 * Maps each widget action to a PlacesIntent call: call to onPhoneClick, and booking, WhatsApp and
 * menu all to onWebsiteClick with the given string.
 */
package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal class PlaceWidgetActions(
    private val intent: PlacesIntent,
    private val place: PlaceFullWidgetInfo,
) : ActionsRestaurantWidgetIntent {

    override fun onCallClick(number: String) {
        intent.onPhoneClick(number)
    }

    override fun onRoutClick() {
        // The route uses the placeId of the place given at construction, since this callback takes
        // no argument.
        intent.onRoutClick(placeId = place.placeId)
    }

    override fun onBookClick(url: String) {
        intent.onWebsiteClick(url)
    }

    override fun onWhatsappClick(number: String) {
        intent.onWebsiteClick(number)
    }

    override fun onMenuClick(url: String) {
        intent.onWebsiteClick(url)
    }

    override fun onShareClick(placeId: Long) {
        // Share uses the passed id, not the stored place, converted to its decimal string.
        intent.onShareClick(placeId.toString())
    }
}
