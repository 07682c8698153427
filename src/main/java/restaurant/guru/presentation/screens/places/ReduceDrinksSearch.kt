/*
 * Narrows the drinks filter widget to beverages whose names start with the typed text. It also
 * stores the text field value in the widget state, so the search box and the shown list stay in
 * step.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.collections.immutable.toImmutableList

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.reduceDrinksSearch(textView: TextFieldValue) {
    reduce {
        // With no Beverages entry among the temporary filters, the state is returned unchanged and
        // the typed text is not stored.
        val tempFilter =
            state.tempFilters
                .firstOrNull { it is PlacesFilters.Beverages }
                ?: return@reduce state

        val beverages = (tempFilter as PlacesFilters.Beverages).filters
        // Matching always runs on the full temporary beverages list, not the already narrowed
        // widget list, so deleting characters widens the results again. Case is ignored, and empty
        // text matches every beverage; for example, "co" keeps "Cola".
        val newTempFilter = beverages
            .filter { it.name.startsWith(textView.text, ignoreCase = true) }
            .toImmutableList()

        state.copy(
            beveragesFilterWidgetInfo = state.beveragesFilterWidgetInfo.copy(
                filters = newTempFilter,
                searchFiled = textView,
            ),
        )
    }
}
