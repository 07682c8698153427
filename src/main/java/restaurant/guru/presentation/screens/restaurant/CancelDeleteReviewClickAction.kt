/*
 * Forwards a cancel of the pending review deletion to the store as a no-argument callback.
 */
package restaurant.guru.presentation.screens.restaurant

internal class CancelDeleteReviewClickAction(
    private val store: PlaceStore,
) : () -> Unit {
    override fun invoke() = store.onCancelDeleteReview()
}
