/*
 * Defines the contract between the places screen UI and the code that drives it, merging
 * place-widget, time-filter, lifecycle and filter-sheet callbacks with screen actions. The UI
 * passes Compose-owned objects in (list state, coroutine scope, sheet states, layout coordinates),
 * and camera moves flow back out through moveCameraEvent.
 */
package restaurant.guru.presentation.screens.places.intent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetListener
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.compose.PlaceWidgetIntent
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.ui.ScreenLifecycleEvent

@Stable
interface PlacesIntent : PlaceWidgetIntent, TimeFilterWidgetListener, ScreenLifecycleEvent,
    FiltersBottomSheetsIntent {
    fun setLazyListState(state: LazyListState)

    val moveCameraEvent: Flow<MoveCameraWithOffset>

    fun showBottomSheet(
        bottomSheetState: PlacesBottomSheetState,
        modalBottomSheetState: ModalBottomSheetState
    )

    fun onShowMyLocationClick()

    fun onShowMapClick()

    fun onScrollUpClick()

    fun setCompositionCoroutineContext(scope: CoroutineScope)

    fun find(filter: PlacesFilters)

    fun loadNextPage(value: Int)

    fun onFiltersClick()

    /**
     * Kotlin keeps the default only on this declaration, so calls that omit fromHome always pass
     * false and overriding implementations cannot change it.
     */
    fun onSearchClick(fromHome: Boolean = false)

    fun onHideMapBottomSheet(bottomSheetState: ModalBottomSheetState)

    fun saveBottomSheetSize(size: LayoutCoordinates)

    fun onCloseMapNotEnableDialog()

    fun onRatingsClick()

    fun onEventsClick()

    fun moveCameraOnPlace(placeIndex: Int)

    fun onMarkerClick(placeId: Long)

    fun onPhoneClick(phone: String)

    fun onRoutClick(placeId: Long)

    fun onShowPhotosCLick(placeId: Long)

    fun onWebsiteClick(url: String)
}
