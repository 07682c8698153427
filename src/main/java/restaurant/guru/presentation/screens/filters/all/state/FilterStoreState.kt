/*
 * Holds the state of the all-filters screen in one data class whose fields are mostly Compose
 * MutableState holders. Readers recompose when a holder's value is set, not when the class
 * instance is replaced. The widget list and the pager are plain values, so they change only by
 * building a new instance.
 */
package restaurant.guru.presentation.screens.filters.all.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.ui.button.ButtonLogicalState

data class FilterStoreState(
    val resourceState: MutableState<Resource<Unit>>,
    val filtersFound: MutableState<Int>,
    val widgets: ImmutableList<FilterWidget>,
    val pager: RestaurantsPager,
    val buttonApplyState: MutableState<ButtonLogicalState>,
    val buttonApplyTitle: MutableState<String>
) {
    companion object {
        /**
         * One shared starting state: copy() keeps the same MutableState objects, so a value set
         * through a copy is also seen through INITIAL and through every other copy made from it.
         */
        val INITIAL = FilterStoreState(
            resourceState = mutableStateOf(Resource.Loaded(Unit)),
            filtersFound = mutableIntStateOf(0),
            widgets = persistentListOf(),
            pager = RestaurantsPager(),
            buttonApplyState = mutableStateOf(ButtonLogicalState.ENABLED),
            buttonApplyTitle = mutableStateOf(""),
        )
    }
}
