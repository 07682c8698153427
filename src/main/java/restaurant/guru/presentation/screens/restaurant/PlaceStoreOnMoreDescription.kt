/*
 * Expands or collapses the place description.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onMoreDescription() {
    reduce {
        // This flips the current flag, so repeated clicks switch between the full and the short
        // view.
        state.copy(isDescriptionFull = !state.isDescriptionFull)
    }
}
