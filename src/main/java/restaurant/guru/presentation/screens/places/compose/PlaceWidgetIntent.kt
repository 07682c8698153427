/*
 * Place-widget callbacks; onLastVisibleIndexChange and onShareClick default to no-ops implementers
 * may omit.
 */
package restaurant.guru.presentation.screens.places.compose

interface PlaceWidgetIntent {
    fun onPlaceClick(placeId: Long)
    fun onWishlistClick(placeId: Long, inWishlist: Boolean)
    fun onLastVisibleIndexChange(index: Int?) {}

    fun onShareClick(placeId: String) {}
}
