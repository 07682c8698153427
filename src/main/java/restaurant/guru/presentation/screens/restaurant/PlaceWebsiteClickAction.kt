/*
 * Adapts the store's website handler to a callback that takes the clicked URL.
 */
package restaurant.guru.presentation.screens.restaurant

internal class PlaceWebsiteClickAction(
    private val store: PlaceStore,
) : (String) -> Unit {
    override fun invoke(url: String) { store.onWebsiteClick(url) }
}
