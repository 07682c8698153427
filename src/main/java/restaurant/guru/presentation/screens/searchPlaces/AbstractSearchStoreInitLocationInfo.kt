/*
 * Fills the search widget's placeholders and selected place from LocationInfo, choosing between
 * the IP-derived city and the user's own location. Both values below test info.location for null,
 * so the subtext and the SuggestPlace always describe the same source. Every text comes from
 * store.resourceProvider, and a single reduce publishes all five fields together.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.initLocationInfo(
    info: LocationInfo, store: AbstractSearchStore,
) {
    // Without a device location, the IP city's name serves as the selected-place subtext;
    // otherwise a generic placeholder string is used.
    val placeSubtext = if (info.location == null) {
        info.cityByIpData.name
    } else {
        store.resourceProvider.getString(R.string.suggest_place_placeholder)
    }
    // The fallback SuggestCity takes the IP city's id, name and coordinates; when a location
    // exists it is wrapped as SuggestUserLocation instead.
    val place = if (info.location == null) {
        with(info.cityByIpData) {
            SuggestPlace.SuggestCity(
                locationId = cityId,
                cityName = name,
                lat = location.latitude,
                lon = location.longitude,
            )
        }
    } else {
        SuggestPlace.SuggestUserLocation(
            location = info.location,
        )
    }
    reduce {
        state.copy(
            searchWidgetInfo = state.searchWidgetInfo.copy(
                searchPlacesSelectedPlaceHolder = placeSubtext,
                suggestPlaceSelector = place,
                searchPlacesFocusedPlaceHolder = store.resourceProvider
                    .getString(R.string.restaurants_filters_search_placeholder),
                searchRestaurantFocusedPlaceHolder = store.resourceProvider
                    .getString(R.string.suggest_restaurants),
                searchRestaurantSelectedPlaceHolder = store.resourceProvider
                    .getString(R.string.suggest_meal_placeholder),
            ),
        )
    }
}
