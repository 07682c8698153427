/*
 * Time filter widget state: day and hour option lists plus the chosen selector.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector

data class TimeFilterWidgetInfo(
    val days: ImmutableList<String>,
    val startHours: ImmutableList<String>,
    val endHour: ImmutableList<String>,
    val selectorState: MutableState<TimeFilterSelector>
) {
    companion object {
        /**
         * One MutableState, starting at Any, that every copy() of INITIAL shares.
         */
        val INITIAL = TimeFilterWidgetInfo(
            persistentListOf(),
            persistentListOf(),
            persistentListOf(),
            mutableStateOf(TimeFilterSelector.Any)
        )
    }
}
