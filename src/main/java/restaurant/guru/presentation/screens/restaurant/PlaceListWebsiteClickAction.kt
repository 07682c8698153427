/*
 * Adapts the store's website handler to a callback that takes the clicked address.
 */
package restaurant.guru.presentation.screens.restaurant

internal class PlaceListWebsiteClickAction(
    private val store: PlaceStore,
) : (String) -> Unit {
    override fun invoke(url: String) { store.onWebsiteClick(url) }
}
