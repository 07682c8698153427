/*
 * Posts the given url unchanged as a website effect for the screen to handle, with no change to
 * state.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.websiteClick(url: String) = postSideEffect(
    CompositeEffect.WebsiteEffect(url),
)
