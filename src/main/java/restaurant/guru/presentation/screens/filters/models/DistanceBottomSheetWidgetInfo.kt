/*
 * Groups what the distance bottom sheet shows: a list of city places, the text field contents and
 * a PlacesFilters.Distance value held while the sheet is edited.
 */
package restaurant.guru.presentation.screens.filters.models

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.screens.filters.all.models.CityPlaceWidgetInfo

data class DistanceBottomSheetWidgetInfo(
    val places: ImmutableList<CityPlaceWidgetInfo>,
    val textFieldValue: TextFieldValue,
    val tempDistanceFilter: PlacesFilters.Distance
) {
    companion object {
        /**
         * Unlike a getter, this val is built once and shared, with no places, an empty text field
         * and a default Distance.
         */
        val INITIAL = DistanceBottomSheetWidgetInfo(
            places = persistentListOf(),
            textFieldValue = TextFieldValue(),
            tempDistanceFilter = PlacesFilters.Distance()
        )
    }
}
