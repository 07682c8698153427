package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo

/**
 * Holds the arguments for placesFilterLambda3, passed in the order they are declared here,
 * including changed and changedMask.
 */
class PlacesFilterExternalSyntheticLambda3(
    val modifier: Modifier,
    val flag: Boolean,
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
     * p1 must be a Composer and p2 a non-null Int. Any other argument makes the cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = placesFilterLambda3(
        modifier,
        flag,
        list,
        info,
        state,
        intent,
        sheetState,
        changed,
        changedMask,
        p1 as Composer,
        p2 as Int
    )
}
