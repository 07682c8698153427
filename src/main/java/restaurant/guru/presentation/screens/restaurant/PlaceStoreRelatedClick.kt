/*
 * Navigates to a related place by posting a side effect and leaves state unchanged.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.navigateToRelated(
    relatedId: Long,
    store: PlaceStore,
){
    // The related id and the current store's parentTab are the only inputs passed to the new
    // screen.
    postSideEffect(CompositeEffect.Navigate(PlaceScreen(relatedId, store.parentTab)))
}
