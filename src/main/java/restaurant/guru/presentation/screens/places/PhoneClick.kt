/*
 * Intent handler that sends a tapped phone number to the UI as a PhoneEffect side effect. It
 * leaves the store state untouched.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.onPhoneClick(
    phone: String
) {
    // The number is passed on exactly as received, with no formatting or validation.
    postSideEffect(CompositeEffect.PhoneEffect(phone))
}
