/*
 * Opens the place website through a side effect.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onOpenWebsiteClick(url: String) {
    // The url is passed on as given, and no state is changed here.
    postSideEffect(CompositeEffect.WebsiteEffect(url))
}
