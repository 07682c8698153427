/*
 * Holds one snapshot of the filter details screen: its load status, the chosen filter category,
 * the filter lists, the places found with their pager, the search text, the sort flags and the
 * apply button state. The found-places count sits in a Compose MutableIntState, so it can be
 * changed and observed in place without building a new state. A copy() of this data class is
 * shallow, so every copy shares the same counter holder. A fresh state comes from INITIAL.
 */
package restaurant.guru.presentation.screens.filters.filter_detail.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.ui.button.ButtonLogicalState

/**
 * content is a Resource of Unit, so it tracks only the load status; the loaded data lives in the
 * list fields, and visibleFilters is kept apart from filters as a persistent list.
 */
data class FilterDetailsStoreState(
    // Content
    val content: Resource<Unit>,
    val placesFound: MutableIntState,

    // Filters types
    val filter: PlacesFilters?,

    // Filters
    val filters: List<Filter>,
    val visibleFilters: ImmutableList<Filter>,
    val allFilters: List<PlacesFilters>,
    val places: List<Restaurant>,

    val pager: RestaurantsPager,
    val searchText: TextFieldValue,
    val sortByName: Boolean,

    val isSortEnable: Boolean,

    val buttonApplyState: ButtonLogicalState,
) {
    companion object {
        /**
         * Built anew on each access, so every user gets its own counter, starting at 0. Content
         * starts as Loaded and the apply button as enabled.
         */
        val INITIAL: FilterDetailsStoreState get() = FilterDetailsStoreState(
            content = Resource.Loaded(Unit),
            placesFound = mutableIntStateOf(0),
            filter = null,
            filters = emptyList(),
            visibleFilters = persistentListOf(),
            places = emptyList(),
            allFilters = emptyList(),
            pager = RestaurantsPager(),
            searchText = TextFieldValue(),
            sortByName = false,
            isSortEnable = false,
            buttonApplyState = ButtonLogicalState.ENABLED,
        )
    }
}
