/*
 * Orbit reducer that narrows the meals filter widget to the Dishes filters whose names match the
 * search text, and records the search field value. It mirrors onFeaturesSearchChange but reads the
 * Dishes entry and writes mealsFilterWidgetInfo.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.onMealsSearchChange(
    textView: TextFieldValue
) {
    reduce {
        // Here featuresFilters holds the first Dishes entry. If none exists, the state stays
        // unchanged.
        val featuresFilters = state.tempFilters.find {
            it is PlacesFilters.Dishes
        } as? PlacesFilters.Dishes
        // Keeps only the filters whose name starts with the typed text, ignoring case
        featuresFilters?.let {
            // An empty search text keeps every dish, because startsWith("") is true. For example,
            // "pa" keeps "Pasta" and "PANCAKES". The full TextFieldValue goes into searchFiled.
            state.copy(mealsFilterWidgetInfo = state.mealsFilterWidgetInfo.copy(
                featuresFilters.filters.filter { newFilter ->
                    newFilter.name.startsWith(textView.text, ignoreCase = true)
                }.toImmutableList(),
                searchFiled = textView,
            ))
        } ?: state
    }
}
