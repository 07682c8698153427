/*
 * Forwards the apply-delete-review click to the store as a no-argument callback.
 */
package restaurant.guru.presentation.screens.restaurant

internal class DeleteReviewClickAction(
    private val store: PlaceStore,
) : () -> Unit {
    override fun invoke() = store.onApplyDeleteReviewClick()
}
