/*
 * Passes latitude, longitude and title to the store's route handler unchanged and in that order.
 */
package restaurant.guru.presentation.screens.restaurant

internal class PlaceRouteClickAction(
    private val store: PlaceStore,
) : (Double, Double, String) -> Unit {
    override fun invoke(latitude: Double, longitude: Double, title: String) {
        store.onRoutClick(latitude, longitude, title)
    }
}
