/*
 * Each case holds the data for one filter section, and because the interface is sealed, a when
 * over FilterWidget can cover every case without an else branch. Editable values sit inside
 * Compose MutableState, so assigning to value notifies readers while the widget instance itself
 * stays the same.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.domain.entity.Filter
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector

sealed interface FilterWidget {
    /**
     * Only selector can change in place; unit, title, icon and isSelectorEnable are fixed when the
     * object is built, so changing them needs a new instance.
     */
    data class DistanceWidgetInfo(
        val selector: MutableState<RadiusFilterSelector>,
        val unit: String,
        val isSelectorEnable: Boolean,
        val title: String,
        val icon: Int
    ) : FilterWidget

    data class TimeWidgetInfo(
        val days: ImmutableList<String>,
        val startHours: ImmutableList<String>,
        val endHour: ImmutableList<String>,
        val selectorState: MutableState<TimeFilterSelector>
    ) : FilterWidget

    /**
     * To change the selection, assign a whole new ImmutableList to the state, because the list
     * itself has no mutating methods.
     */
    data class PriceWidgetInfo(
        val selectedSelectors: MutableState<ImmutableList<PriceFilterSelector>>
    ) : FilterWidget

    data class RatingWidgetInfo(val selectorState: MutableState<Boolean>) : FilterWidget

    data class TypesWidgetInfo(val typesState: MutableState<ImmutableList<Filter>>) :
        FilterWidget

    data class FeaturesWidgetInfo(val featuresState: MutableState<ImmutableList<Filter>>) :
        FilterWidget

    data class CuisinesWidgetInfo(
        val cuisinesState: MutableState<ImmutableList<Filter.FilterCuisines>>
    ) : FilterWidget

    data class DrinksWidgetInfo(val drinksState: MutableState<ImmutableList<Filter.FilterDrinks>>) :
        FilterWidget

    data class MealsWidgetInfo(val mealsState: MutableState<ImmutableList<Filter.FilterMeals>>) :
        FilterWidget
}
