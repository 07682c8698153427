package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo

/**
 * Bundles the values placesFilterPanelItems needs so it can be called as a one-argument function.
 * Fields keep the order of that call.
 */
class PlacesFilterPanelItemsLambda(
    val list: ImmutableList<*>,
    val modifier: Modifier,
    val isElevated: Boolean,
    val intent: PlacesIntent,
    val state: State<*>,
    val info: SortWidgetInfo,
    val sheetState: ModalBottomSheetState
) :
    Function1<Any?, Any?> {
    /**
     * The argument must be a LazyListScope; anything else, including null, makes the cast throw.
     */
    override fun invoke(scope: Any?): Any? = placesFilterPanelItems(list, modifier, isElevated, intent, state, info, sheetState, scope as LazyListScope)
}
