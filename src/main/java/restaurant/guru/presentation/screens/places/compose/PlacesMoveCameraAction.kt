/*
 * Suspend callback that passes a place index to the intent so the camera moves onto that place.
 */
package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.presentation.screens.places.intent.PlacesIntent

internal class PlacesMoveCameraAction(
    private val intent: PlacesIntent
) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        intent.moveCameraOnPlace(index)
    }
}
