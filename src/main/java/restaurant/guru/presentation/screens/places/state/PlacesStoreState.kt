/*
 * Holds the whole places screen state in one data class. That state covers loading status, the
 * list and pager, filters and the draft filters, sorting, location, filter widget models, map data
 * and open bottom sheets. Plain fields change by building a new state with copy(). Compose
 * MutableState holders, StateFlows and a Channel sit inside it as shared mutable objects. copy()
 * keeps the same holder references, so a write through a holder shows in every copy. The file also
 * has a helper that toggles the visibility of any bottom sheet variant.
 */
package restaurant.guru.presentation.screens.places.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.domain.entity.Sort
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.BeveragesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.FeaturesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.KitchenFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.MealsFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.PriceFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.all.models.TypesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.models.DistanceBottomSheetWidgetInfo
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.ui.button.ButtonLogicalState

/**
 * Keeps two filter lists: filters is the applied set and tempFilters is the draft being edited.
 * placeFoundByTempFilters is a mutable int that can be updated in place without a new state. The
 * holder fields (scrollPagerEvent, mapTypeState, button state and title, dialog flags,
 * isMapVisible, isRatingVisibleState, isSortSelected) are mutated directly, not replaced through
 * copy(). The last two have defaults that build a fresh flow on each direct construction. By
 * default isSortSelected starts on the common-rating sort with an empty name.
 */
data class PlacesStoreState(
    val content: Resource<Unit>,
    val title: String,
    val filialTitle: String,
    val filtersFromSearch: ImmutableMap<String, String>,
    val places: ImmutableList<PlaceFullWidgetInfo>,
    val pager: RestaurantsPager,
    val filters: ImmutableList<PlacesFilters>,
    val tempFilters: ImmutableList<PlacesFilters>,
    val actionsBottomSheet: ImmutableList<PlacesBottomSheetState>,
    val placeFoundByTempFilters: MutableIntState,
    val sorting: ImmutableList<PlacesSort>,
    val sort: SortWidgetInfo,
    val locationInfo: LocationInfo?,
    val timeFilterWidgetInfo: TimeFilterWidgetInfo,
    val beveragesFilterWidgetInfo: BeveragesFilterWidgetInfo,
    val kitchenFilterWidgetInfo: KitchenFilterWidgetInfo,
    val typesFilterWidgetInfo: TypesFilterWidgetInfo,
    val pricesFilterWidgetInfo: PriceFilterWidgetInfo,
    val mealsFilterWidgetInfo: MealsFilterWidgetInfo,
    val featuresFilterWidgetInfo: FeaturesFilterWidgetInfo,
    val distanceBottomSheetWidgetInfo: DistanceBottomSheetWidgetInfo,
    val mapData: MapWidgetInfo,
    val scrollPagerEvent: Channel<Int>,
    val mapTypeState: MutableStateFlow<AbstractMapView.MapType>,
    val buttonApplyFilterSate: MutableState<ButtonLogicalState>,
    val buttonApplyFilterTitle: MutableState<String>,
    val isMapNotEnableDialogVisible: MutableState<Boolean>,
    val isImpreciseGeo: MutableState<Boolean>,
    val isMapVisible: MutableStateFlow<Boolean>,
    val isRatingVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSortSelected: MutableStateFlow<PlacesSort> = MutableStateFlow(PlacesSort.CustomSort(Sort.CommonRating))
) {
    // Creates INITIAL once, together with all of its holder objects.
    companion object {
        /**
         * Every state derived from INITIAL by copy() shares this one Channel and these
         * MutableState and StateFlow instances. Content starts as Loading with no location. The
         * map starts hidden in the NORMAL type, the apply button is enabled with an empty title,
         * and isImpreciseGeo starts true. Channel<Int>() is a rendezvous channel, so a send
         * suspends until a collector receives the scroll position.
         */
        val INITIAL = PlacesStoreState(
            content = Resource.Loading,
            title = "",
            filialTitle = "",
            filtersFromSearch = persistentMapOf(),
            places = persistentListOf(),
            pager = RestaurantsPager(),
            filters = persistentListOf(),
            tempFilters = persistentListOf(),
            actionsBottomSheet = persistentListOf(),
            placeFoundByTempFilters = mutableIntStateOf(0),
            sorting = persistentListOf(),
            sort = SortWidgetInfo.INITIAL,
            locationInfo = null,
            timeFilterWidgetInfo = TimeFilterWidgetInfo.INITIAL,
            beveragesFilterWidgetInfo = BeveragesFilterWidgetInfo.INITIAL,
            kitchenFilterWidgetInfo = KitchenFilterWidgetInfo.INITIAL,
            typesFilterWidgetInfo = TypesFilterWidgetInfo.INITIAL,
            pricesFilterWidgetInfo = PriceFilterWidgetInfo.INITIAL,
            mealsFilterWidgetInfo = MealsFilterWidgetInfo.INITIAL,
            featuresFilterWidgetInfo = FeaturesFilterWidgetInfo.INITIAL,
            distanceBottomSheetWidgetInfo = DistanceBottomSheetWidgetInfo.INITIAL,
            mapData = MapWidgetInfo.INITIAL,
            scrollPagerEvent = Channel<Int>(),
            mapTypeState = MutableStateFlow(AbstractMapView.MapType.NORMAL),
            buttonApplyFilterSate = mutableStateOf(ButtonLogicalState.ENABLED),
            buttonApplyFilterTitle = mutableStateOf(String()),
            isMapNotEnableDialogVisible = mutableStateOf(false),
            isImpreciseGeo = mutableStateOf(true),
            isMapVisible = MutableStateFlow(false)
        )
    }
}

/**
 * Smart-casts to each subclass because copy(isVisible) exists only on the subclasses. The when is
 * an expression over the sealed type, so a new subclass stops compilation until it gets a branch.
 * Every other property of the sheet is kept unchanged.
 */
fun PlacesBottomSheetState.copyPlace(isVisible: Boolean): PlacesBottomSheetState =
    when (this) {
        is PlacesBottomSheetState.BeveragesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.CollectionsFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.DishesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.DistanceFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.EstablishmentFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.FeaturesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.KitchenFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.PriceFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.WorkTimeFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.MapHelpBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.MapSettingsBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.None -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.SortingBottomSheetState -> copy(isVisible = isVisible)
    }
