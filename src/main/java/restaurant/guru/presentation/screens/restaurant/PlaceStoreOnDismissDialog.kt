/*
 * Closes any open place dialog.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onDismissDialog() {
    reduce {
        // Setting None covers every dialog kind, so one handler closes whichever dialog is
        // showing.
        state.copy(
            placeDialogState = PlaceDialogState.None
        )
    }
}
