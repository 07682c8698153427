/*
 * Keeps the places search box's current TextFieldValue in the screen state through an Orbit
 * reduce.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class SearchPlacesChangeAction(
    private val value: TextFieldValue
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // Only searchWidgetInfo.searchPlaces changes, so the text, selection and composition stay
        // in step with the field.
        syntax.reduce {
            state.copy(
                searchWidgetInfo = state.searchWidgetInfo.copy(
                    searchPlaces = value
                )
            )
        }
    }
}
