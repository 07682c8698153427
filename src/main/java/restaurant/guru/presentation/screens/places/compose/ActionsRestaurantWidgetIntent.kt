/*
 * Callbacks for share, call, WhatsApp, route, booking and menu actions; only route takes no
 * argument.
 */
package restaurant.guru.presentation.screens.places.compose

interface ActionsRestaurantWidgetIntent {
    fun onShareClick(placeId: Long)
    fun onCallClick(number: String)
    fun onWhatsappClick(number: String)
    fun onRoutClick()
    fun onBookClick(url: String)
    fun onMenuClick(url: String)
}
