/*
 * Forwards the tapped phone number unchanged as a one-off PhoneEffect side effect, leaving screen
 * state untouched.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onPhoneClick(phone: String) {
    postSideEffect(CompositeEffect.PhoneEffect(phone))
}
