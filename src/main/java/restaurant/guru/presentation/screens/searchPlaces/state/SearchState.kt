/*
 * Holds a snapshot of the search screen's UI: load status, three widget info parts, a popUpAll
 * flag and the map dialog flag, with INITIAL as the starting value.
 */
package restaurant.guru.presentation.screens.searchPlaces.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_search.models.SearchPlaceWidgetsInfo
import restaurant.guru.presentation.screens.tab_search.models.SearchRestaurantWidgetsInfo
import restaurant.guru.presentation.screens.tab_search.models.SearchWidgetInfo

data class SearchState(
    val content: Resource<Unit>,
    val searchWidgetInfo: SearchWidgetInfo,
    val searchRestaurantWidgetsInfo: SearchRestaurantWidgetsInfo,
    val searchPlaceWidgetsInfo: SearchPlaceWidgetsInfo,
    val popUpAll: Boolean,
    val isMapNotEnableDialogVisible: MutableState<Boolean>
) {

    companion object {
        /**
         * INITIAL is created once, so its dialog-flag holder is shared by every use of it.
         */
        val INITIAL = SearchState(
            Resource.Loaded(Unit),
            SearchWidgetInfo.INITIAL,
            SearchRestaurantWidgetsInfo.INITIAL,
            SearchPlaceWidgetsInfo.INITIAL,
            false,
            mutableStateOf(false)
        )

    }

}
