/*
 * Lists the place screen's dialog states, each Serializable.
 */
package restaurant.guru.presentation.screens.restaurant

import java.io.Serializable

sealed class PlaceDialogState : Serializable {

    data object None : PlaceDialogState()

    /**
     * Opens the review dialog for this Long id.
     */
    class PlaceReviewDialog(val id: Long) : PlaceDialogState()
}
