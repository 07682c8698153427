package restaurant.guru.presentation.screens.map.single_restaurant.composable

import androidx.compose.runtime.Composer
import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

/**
 * Captures every placeItemLambda argument so the composable can be re-run later. Each invoke
 * supplies only a new Composer and Int; all other values stay as captured.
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        placeItemLambda(info, state, intent, callback, callback1, callback2, callback3, changed, changed1, composer, force)
    }
}
