/*
 * Picks at most one bottom sheet for the places screen from the store state and draws it, sending
 * user actions back through one intent object. The composable reads the list of sheet states in
 * PlacesStoreState and takes the first entry marked visible. It then maps that entry's concrete
 * type to the matching content composable. Each content composable gets only the part of the state
 * it needs, plus callbacks bound to FiltersBottomSheetsIntent. Whatever updates actionsBottomSheet
 * decides which sheet shows; this code only reflects that choice.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.BeveragesFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.DishesFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.DistanceFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.FeaturesFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.KitchenFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.PriceFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.TimeFilterBottomSheetContent
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.TypesFilterBottomSheetContent
import restaurant.guru.presentation.screens.map.composable.MapHelpBottomSheetContent
import restaurant.guru.presentation.screens.map.composable.MapSettingsBottomSheetContent
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.BeveragesFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.DishesFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.DistanceFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.EstablishmentFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.FeaturesFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.KitchenFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.MapHelpBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.MapSettingsBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.PriceFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.SortingBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState.WorkTimeFilterBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

/**
 * Holds no remembered state of its own, so every recomposition with a new PlacesStoreState decides
 * again which sheet shows. Seven filter sheets (price, work time, establishment, kitchen, dishes,
 * beverages and features) take the same arguments in the same order. These are the modifier,
 * placeFoundByTempFilters, the apply button's state and title, that filter's own widget info, the
 * whole intent, and a close callback bound to onCloseFilterBottomSheet. The distance, sorting, map
 * settings and map help sheets each take their own shorter argument list.
 */
@Composable
fun FiltersBottomSheets(
    modifier: Modifier,
    state: PlacesStoreState,
    intent: FiltersBottomSheetsIntent,
) {
    // Only the first visible entry counts. If two entries are visible, the one earlier in
    // actionsBottomSheet is drawn and the other is not. An empty list, or one with no visible
    // entry, yields null, which falls to the else branch and renders nothing. In the distance
    // branch the third callback always passes Radius2000, while onDistanceRadiusChange is passed
    // as a reference so the sheet supplies the radius itself. The map settings branch calls
    // collectAsState here, so mapTypeState is collected only while that sheet is the one being
    // composed.
    when(state.actionsBottomSheet.firstOrNull { it.isVisible }) {
        is PriceFilterBottomSheetState ->
            PriceFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.pricesFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is WorkTimeFilterBottomSheetState ->
            TimeFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.timeFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is EstablishmentFilterBottomSheetState ->
            TypesFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.typesFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is KitchenFilterBottomSheetState ->
            KitchenFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.kitchenFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is DishesFilterBottomSheetState ->
            DishesFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.mealsFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is BeveragesFilterBottomSheetState ->
            BeveragesFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.beveragesFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is FeaturesFilterBottomSheetState ->
            FeaturesFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.featuresFilterWidgetInfo,
                intent,
                intent::onCloseFilterBottomSheet,
            )
        is DistanceFilterBottomSheetState ->
            DistanceFilterBottomSheetContent(
                modifier,
                state.placeFoundByTempFilters,
                state.buttonApplyFilterSate,
                state.buttonApplyFilterTitle,
                state.distanceBottomSheetWidgetInfo,
                { intent.changeFilter() },
                intent::onDistanceRadiusChange,
                { intent.onDistanceRadiusChange(RadiusFilterSelector.Radius2000) },
                intent::returnDistanceFilter
            )
        is SortingBottomSheetState ->
            SortingBottomSheetContent(
                modifier,
                state.sorting,
                state.sort.sortSelected,
                intent::onSortSelect,
                intent::onCloseFilterBottomSheet
            )
        is MapSettingsBottomSheetState ->
            MapSettingsBottomSheetContent(
                modifier,
                state.mapTypeState.collectAsState(),
                intent::onMapTypeSelect,
                intent::onCloseFilterBottomSheet
            )
        is MapHelpBottomSheetState ->
            MapHelpBottomSheetContent(
                modifier,
                intent::onCloseFilterBottomSheet,
            )
        else ->  { /* Do nothing */ }
    }
}
