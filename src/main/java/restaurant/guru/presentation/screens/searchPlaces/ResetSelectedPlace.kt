package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

/**
 * Clears the selected place and typed query and restores every placeholder string; other widget
 * fields keep their values.
 */
internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.resetSelectedPlace(
    locationInfo: LocationInfo,
    store: AbstractSearchStore
) = reduce {
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            currentPlace = SuggestPlace.None,
            subTitle = if (locationInfo.location == null) {
                locationInfo.cityByIpData.name
            } else {
                store.resourceProvider.getString(R.string.suggest_place_placeholder)
            },
            searchPlaceholder = store.resourceProvider.getString(R.string.restaurants_filters_search_placeholder),
            searchText = TextFieldValue(""),
            autoFilledQuery = "",
            suggestMealPlaceHolder = store.resourceProvider.getString(R.string.suggest_meal_placeholder),
            suggestRestaurantsPlaceHolder = store.resourceProvider.getString(R.string.suggest_restaurants)
        )
    )
}
