/*
 * Posts a website side effect carrying the url as given, leaving state unchanged.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.openWebsite(url: String) {
    postSideEffect(CompositeEffect.WebsiteEffect(url))
}
