/*
 * Describes the map point screen's state as a snapshot, but mapType and unitState are mutable
 * holders; copy() keeps the same holder instances, so writes to them reach every copy.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector

data class PointStoreState(
    val location: Location,
    val radius: RadiusFilterSelector,
    val places: List<Restaurant>,
    val mapType: MutableStateFlow<AbstractMapView.MapType>,
    val bottomSheetState: PointBottomSheetState,
    val zoom: Float,
    val unitState: MutableState<String>,
    val isCameraReady: Boolean,
) {
    companion object {
        /**
         * Built once, so its MutableStateFlow and mutableStateOf holders are shared by every state
         * copied from INITIAL; starts at zoom 15 with the 2000 radius selector and no places.
         */
        val INITIAL = PointStoreState(
            location = Location(latitude = 0.0, longitude = 0.0),
            radius = RadiusFilterSelector.Radius2000,
            places = emptyList(),
            mapType = MutableStateFlow(AbstractMapView.MapType.NORMAL),
            bottomSheetState = PointBottomSheetState.None,
            zoom = 15f,
            unitState = mutableStateOf(""),
            isCameraReady = false,
        )

        const val APPLY_POS_MARKER_ID = 1
    }
}
