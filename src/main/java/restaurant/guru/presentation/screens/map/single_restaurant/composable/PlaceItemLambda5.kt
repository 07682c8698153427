package restaurant.guru.presentation.screens.map.single_restaurant.composable

import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

/**
 * Captures every PlaceItem argument so the composable can be re-run later; each invoke draws it
 * with the captured values.
 */
class PlaceItemLambda5(
    private val info: PlaceFullWidgetInfo,
    private val state: MapBottomSheetState,
    private val intent: ActionsRestaurantWidgetIntent,
    private val callback: () -> Unit,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val callback3: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlaceItem(info, state, intent, callback, callback1, callback2, callback3)
    }
}
