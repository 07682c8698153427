package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.material.ModalBottomSheetState

import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

/**
 * Click action of a filter item: opens the bottom sheet bound to that item.
 */
internal class SortItemShowBottomSheetAction(
    private val intent: PlacesIntent,
    private val state: PlacesBottomSheetState,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {

    /**
     * Opens the sheet for the state given at construction. Each filter item builds its own
     * instance with its own state.
     */
    override fun invoke() {
        intent.showBottomSheet(state, modalBottomSheetState)
    }
}
