/*
 * Holds the single-restaurant map screen's state as an immutable data class, except mapType, a
 * MutableStateFlow whose value can change without copying the state.
 */
package restaurant.guru.presentation.screens.map.single_restaurant.state

import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.common.map.AbstractMapView.MapType
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

data class SingleRestaurantMapStoreState(
    val place: PlaceFullWidgetInfo?,
    val userLocation: Location,
    val mapType: MutableStateFlow<MapType>,
    val popUpAll: Boolean,
    val isCameraReady: Boolean,
    val bottomSheetState: ActionsMapBottomSheetState,
) {
    companion object {
        /**
         * One shared starting value; copy() keeps the same flow reference, so every state derived
         * from it shares this one mapType flow.
         */
        val INITIAL = SingleRestaurantMapStoreState(
            place = null,
            userLocation = Location(0.0, 0.0),
            mapType = MutableStateFlow(MapType.NORMAL),
            popUpAll = false,
            isCameraReady = false,
            bottomSheetState = ActionsMapBottomSheetState.None,
        )
    }
}
