/*
 * Orbit reducer that narrows the features filter widget to the Features filters whose names match
 * the search text, and records the search field value. It reads the Features entry from
 * state.tempFilters and writes only featuresFilterWidgetInfo.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.onFeaturesSearchChange(
    textView: TextFieldValue
) {
    reduce {
        // Only the first Features entry in tempFilters is used. If there is none, the state is
        // returned unchanged.
        val featuresFilters = state.tempFilters.find {
            it is PlacesFilters.Features
        } as? PlacesFilters.Features
        // Keeps only the filters whose name starts with the typed text, ignoring case
        featuresFilters?.let {
            // The filtered list is the first positional argument of copy. An empty search text
            // matches every filter, because startsWith("") is true. Typing "wi" keeps "WiFi" and
            // drops "Terrace". The whole TextFieldValue is kept, so cursor and selection survive.
            state.copy(featuresFilterWidgetInfo = state.featuresFilterWidgetInfo.copy(
                featuresFilters.filters.filter { newFilter ->
                    newFilter.name.startsWith(textView.text, ignoreCase = true)
                }.toImmutableList(),
                searchFiled = textView,
            ))
        } ?: state
    }
}
