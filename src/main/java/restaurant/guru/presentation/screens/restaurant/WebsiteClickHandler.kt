/*
 * Turns the store into a function that forwards a website id to onWebsiteClick.
 */
package restaurant.guru.presentation.screens.restaurant

private class WebsiteClickHandler(private val store: PlaceStore) : (String) -> Unit {
    override fun invoke(id: String) {
        store.onWebsiteClick(id)
    }
}
