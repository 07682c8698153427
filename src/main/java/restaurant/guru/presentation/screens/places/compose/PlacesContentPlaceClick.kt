/*
 * A (Long) -> Unit function object that hands each clicked place id to PlacesIntent.onPlaceClick.
 */
package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.presentation.screens.places.intent.PlacesIntent

internal class PlacesContentPlaceClick(
    private val intent: PlacesIntent,
) : (Long) -> Unit {

    override fun invoke(placeId: Long) {
        intent.onPlaceClick(placeId)
    }
}
