/*
 * Narrows the cuisine filter widget's list to cuisines whose name starts with the typed text,
 * ignoring case, and stores the text field value so the field keeps its content and cursor.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.applyCuisinesSearch(value: TextFieldValue) = reduce {
    // With no Kitchen filter in tempFilters, state is returned unchanged. Results always come from
    // the full Kitchen list, so deleting characters widens them again.
    val cuisines =
        state.tempFilters.firstOrNull { it is PlacesFilters.Kitchen } as PlacesFilters.Kitchen? ?: return@reduce state
    state.copy(
        kitchenFilterWidgetInfo = state.kitchenFilterWidgetInfo.copy(
            filters = cuisines.filters.filter { it.name.startsWith(value.text, true) }
                .toImmutableList(),
            searchFiled = value,
        )
    )
}
