/*
 * Expands or collapses the tag list.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onMoreTags() {
    reduce {
        // This flips the flag rather than setting it, so each click reverses the last one.
        state.copy(isTagsFull = !state.isTagsFull)
    }
}
