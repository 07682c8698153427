/*
 * Adapts the store's phone handler to a callback that takes the clicked number.
 */
package restaurant.guru.presentation.screens.restaurant

internal class PlacePhoneClickAction(
    private val store: PlaceStore,
) : (String) -> Unit {
    override fun invoke(phone: String) { store.onPhoneClick(phone) }
}
