/*
 * Callbacks that a filter bottom sheet sends to its owner: closing, choosing a sort or map type,
 * setting the distance radius, searching and sorting within each category, changing sub-filters
 * and prices by filter key, and resets. Because it extends TimeFilterWidgetListener, an
 * implementer must also handle the time widget's events.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.ui.text.input.TextFieldValue
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetListener
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.places.state.PlacesSort

interface FiltersBottomSheetsIntent : TimeFilterWidgetListener{
    fun onCloseFilterBottomSheet()
    fun onSortSelect(sort: PlacesSort)
    fun returnDistanceFilter()

    /**
     * Each search callback receives the whole TextFieldValue, so the handler gets the text
     * together with its cursor and selection.
     */
    fun onMealsSearchChange(textView: TextFieldValue)
    fun onDrinksSearchChange(textView: TextFieldValue)
    fun onCuisinesSearchChange(textView: TextFieldValue)
    fun onFeaturesSearchChange(textView: TextFieldValue)

    fun onMealsSortChange(isSortByName: Boolean)
    fun onDrinksSortChange(isSortByName: Boolean)
    fun onCuisinesSortChange(isSortByName: Boolean)
    fun onFeaturesSortChange(isSortByName: Boolean)

    /**
     * keyPlaceFilter names the filter group that a change belongs to, and the reset calls below
     * take the same key.
     */
    fun onSubFilterChanged(keyPlaceFilter: String, filterId: String)
    fun onSubFilterPriceChanged(keyPlaceFilter: String, selector: PriceFilterSelector)

    fun onResetTimeFilter(keyPlaceFilter: String)

    fun onResetSubFilters(keyPlaceFilter: String)
    fun onDistanceRadiusChange(radiusFilterSelector: RadiusFilterSelector)
    fun onMapTypeSelect(mapType: AbstractMapView.MapType)
    fun changeFilter()

}
