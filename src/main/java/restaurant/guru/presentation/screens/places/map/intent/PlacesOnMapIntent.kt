/*
 * Defines the callbacks for the map variant of the places screen. It shares the place-widget,
 * time-filter and lifecycle contracts with PlacesIntent but does not take
 * FiltersBottomSheetsIntent. Instead it declares its own methods for sub-filters, price, radius,
 * time reset and sort. Many parameters are nullable, so implementations must decide what a null
 * argument means.
 */
package restaurant.guru.presentation.screens.places.map.intent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.maps.android.compose.MapType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetListener
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.compose.PlaceWidgetIntent
import restaurant.guru.presentation.screens.places.one_shot_event.ShowLocationOnMap
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.ScreenLifecycleEvent

@Stable
interface PlacesOnMapIntent : PlaceWidgetIntent, TimeFilterWidgetListener, ScreenLifecycleEvent {
    fun onShowMyLocationClick()

    fun changeFilter()

    fun setLazyListState(state: LazyListState?)

    /**
     * Sub-filter changes and resets, and the time-filter reset, are all keyed by a nullable
     * keyPlaceFilter string rather than a typed filter.
     */
    fun onSubFilterPriceChanged(keyPlaceFilter: String?, selector: PriceFilterSelector?)

    fun onSubFilterChanged(keyPlaceFilter: String?, filterId: String?)

    fun showBottomSheet(bottomSheetState: PlacesBottomSheetState?)

    /**
     * Emits nullable values, so collectors have to handle a null event before showing a location.
     */
    val oneShotEventConsumer: Flow<ShowLocationOnMap?>

    fun onResetSubFilters(keyPlaceFilter: String?)

    fun setCompositionCoroutineContext(scope: CoroutineScope)

    fun find(filter: PlacesFilters?)

    fun loadNextPage(value: Int)

    fun onFiltersClick()

    fun onCloseFilterBottomSheet()

    fun saveBottomSheetSize(size: LayoutCoordinates?)

    fun onRatingsClick()

    fun onEventsClick()

    fun onMapTypeSelect(mapType: MapType?)

    fun onDistanceRadiusChange(radiusFilterSelector: RadiusFilterSelector?)

    fun returnDistanceFilter()

    /**
     * Because the default lives here, calls through this interface that omit fromHome pass false.
     */
    fun onSearchClick(fromHome: Boolean = false)
    fun onResetTimeFilter(keyPlaceFilter: String?)
    fun onMarkerClick(placeId: Long)
    fun onSortSelect(sort: PlacesSort)
    fun onPhoneClick(phone: String)
    fun onRoutClick(placeId: Long)
    fun onWebsiteClick(url: String)
}
