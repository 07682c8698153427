package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo

/**
 * Holds the arguments for restartPlacesFilterPanelWidget, passed in the order they are declared here,
 * including changed and changedMask.
 */
class PlacesFilterPanelRestartLambda(
    val modifier: Modifier,
    val isElevated: Boolean,
    val list: ImmutableList<*>,
    val info: SortWidgetInfo,
    val state: State<*>,
    val intent: PlacesIntent,
    val sheetState: ModalBottomSheetState,
    val changed: Int,
    val changedMask: Int
) :
    Function2<Any?, Any?, Any?> {
    /**
     * composer must be a Composer and force a non-null Int. Any other argument makes the cast throw.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = restartPlacesFilterPanelWidget(
        modifier,
        isElevated,
        list,
        info,
        state,
        intent,
        sheetState,
        changed,
        changedMask,
        composer as Composer,
        force as Int
    )
}
