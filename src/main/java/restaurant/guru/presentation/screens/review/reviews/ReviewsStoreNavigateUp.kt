/*
 * Posts the plain NavigateUp side effect without touching state, unlike navigateToPlaces, which
 * names a destination screen.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.navigateUp() {
    postSideEffect(CompositeEffect.NavigateUp)
}
