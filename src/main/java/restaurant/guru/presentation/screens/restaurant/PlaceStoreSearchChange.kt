/*
 * Stores the edited search field in state through a reducer, so the UI re-renders from it.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.changeSearch(text: TextFieldValue) {
    reduce {
        // The whole TextFieldValue is kept, so its selection and composition are stored along with
        // the text.
        state.copy(searchText = text)
    }
}
