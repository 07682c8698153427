/*
 * Holds the state of a two-field search widget, one field for restaurants and one for places, as
 * an immutable data class. It covers the field text, focus requesters and flags, icon tints, the
 * selected place suggestion, the last search, the empty-result message and placeholder strings. A
 * new state can be made with copy(), which keeps every field that is not passed.
 */
package restaurant.guru.presentation.screens.tab_search.models

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.ui.theme.grey_99

/**
 * Equality and hashCode are built from all sixteen properties, including both FocusRequester
 * instances.
 */
data class SearchWidgetInfo(
    val searchRestaurants: TextFieldValue,
    val searchPlaces: TextFieldValue,
    val suggestPlaceSelector: SuggestPlace,
    val mealFocusRequester: FocusRequester,
    val placeFocusRequester: FocusRequester,
    val isRestaurantFocused: Boolean,
    val isPlaceFocused: Boolean,
    val leadingIconRestaurantTint: Color,
    val leadingIconPlaceTint: Color,
    val lastSearchByUser: String,
    val isSearchEmpty: Boolean,
    val searchEmptyMessage: String,
    val searchPlacesSelectedPlaceHolder: String,
    val searchPlacesFocusedPlaceHolder: String,
    val searchRestaurantSelectedPlaceHolder: String,
    val searchRestaurantFocusedPlaceHolder: String
) {
        companion object {
            /**
             * The restaurant field starts flagged as focused and the place field does not. Both
             * tints are grey_99, no place is suggested, and every text value is empty. This is one
             * shared instance, so states copied from it reuse its two FocusRequester objects.
             */
            val INITIAL = SearchWidgetInfo(
                searchRestaurants = TextFieldValue(),
                searchPlaces = TextFieldValue(),
                suggestPlaceSelector = SuggestPlace.None,
                mealFocusRequester = FocusRequester(),
                placeFocusRequester = FocusRequester(),
                isRestaurantFocused = true,
                isPlaceFocused = false,
                leadingIconRestaurantTint = grey_99,
                leadingIconPlaceTint = grey_99,
                lastSearchByUser = String(),
                isSearchEmpty = false,
                searchEmptyMessage = String(),
                searchPlacesSelectedPlaceHolder = String(),
                searchPlacesFocusedPlaceHolder = String(),
                searchRestaurantSelectedPlaceHolder = String(),
                searchRestaurantFocusedPlaceHolder = String()
            )
        }

    }
