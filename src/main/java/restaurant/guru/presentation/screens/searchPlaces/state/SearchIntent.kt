/*
 * Declares the events a search UI sends to its logic: screen and composition lifecycle, edits,
 * focus and clearing for two separate text fields (one for restaurants, one for places), picks of
 * suggestions that open or apply filters, and dismissal of dialogs and errors. Because it extends
 * SearchToolbarWidgetIntent, any implementer must also handle that toolbar widget's events.
 */
package restaurant.guru.presentation.screens.searchPlaces.state

import androidx.compose.ui.text.input.TextFieldValue
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.domain.entity.search.SuggestTagMeal
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbarWidgetIntent
import restaurant.guru.presentation.screens.tab_search.models.ItemType

interface SearchIntent : SearchToolbarWidgetIntent {

    fun onAiButtonClick()

    fun onScreenStarted()

    fun onCompositionReady()

    fun onCompositionDisposed()

    /**
     * Takes a TextFieldValue rather than a String, so selection and cursor position arrive with
     * the text.
     */
    fun onSearchRestaurantsChange(value: TextFieldValue)

    fun onSearchPlacesChange(value: TextFieldValue)

    fun onRestaurantsFocus(isFocus: Boolean)

    fun onPlaceFocus(isFocus: Boolean)

    fun clearRestaurantSearch()

    fun clearPlacesSearch()

    fun onExpandItems(type: ItemType)

    fun onSelectMapPoint()

    fun onSelectUserLocation()

    fun onSelectCity(dataItem: SuggestPlace)

    fun onOpenRestaurantFilter(dataItem: SuggestRestaurant)

    /**
     * Overloads the method above; Kotlin picks which one runs at compile time from the argument's
     * static type.
     */
    fun onOpenRestaurantFilter(dataItem: SuggestPlace.SuggestWordPlace)

    fun openLocationSettingsClick()

    fun onSelectWordWide(dataItem: SuggestPlace.SuggestWordPlace)

    fun onOpenGroupFilter(dataItem: RestaurantGroupData)

    fun onApplySetFilter(suggestSet: SuggestSet)

    fun onApplyTagMealFilter(suggestTagMeal: SuggestTagMeal)

    fun onApplyMealFilter(suggestMeal: SuggestMeal)

    fun onApplyCuisineFilter(suggestCuisine: SearchCuisine)

    fun onApplyTypeFilter(suggestType: SearchType)

    fun onApplyRestaurantFilter()

    fun repeatInit()

    fun onCloseMapNotEnableDialog()

    fun closeSearchError()

}
