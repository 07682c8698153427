/*
 * Resets the search state so that no place is selected. It clears the restaurant query and reloads
 * every placeholder text from string resources. Whether a location is known decides which text the
 * place field shows.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.resetSelectedPlace(
    locationInfo: LocationInfo,
    store: AbstractSearchStore
) = reduce {
    // Only searchWidgetInfo is replaced, and the rest of the state is copied unchanged. Both the
    // query field and lastSearchByUser are emptied.
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            suggestPlaceSelector = SuggestPlace.None,
            searchPlacesSelectedPlaceHolder = if (locationInfo.location == null) {
                // With no location, the place field shows the name from cityByIpData instead of
                // the generic suggestion text.
                locationInfo.cityByIpData.name
            } else {
                // A location is present, so the neutral prompt is used instead of a city name.
                store.resourceProvider.getString(R.string.suggest_place_placeholder)
            },
            searchPlacesFocusedPlaceHolder = store.resourceProvider.getString(R.string.restaurants_filters_search_placeholder),
            searchRestaurants = TextFieldValue(""),
            lastSearchByUser = "",
            searchRestaurantSelectedPlaceHolder = store.resourceProvider.getString(R.string.suggest_meal_placeholder),
            searchRestaurantFocusedPlaceHolder = store.resourceProvider.getString(R.string.suggest_restaurants)
        )
    )
}
