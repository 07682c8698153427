/*
 * Lists which bottom sheet the place screen shows, each with its data. The class is Serializable
 * so the value can be stored.
 */
package restaurant.guru.presentation.screens.restaurant

import java.io.Serializable

import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo

sealed class PlaceBottomSheetState : Serializable {
    /**
     * Carries the promo to show in the sheet.
     */
    class PromoBottomSheetDialog(val promo: PlacePromoWidgetInfo) : PlaceBottomSheetState()
    /**
     * Identifies the review being reported by its string id.
     */
    class ComplainReviewBottomSheetDialog(val id: String) : PlaceBottomSheetState()

    data object None : PlaceBottomSheetState()
}
