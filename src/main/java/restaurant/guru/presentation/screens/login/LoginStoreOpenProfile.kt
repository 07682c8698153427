/*
 * Asks the screen to navigate to the profile screen by posting a one-off side effect, and leaves
 * the login state untouched.
 */
package restaurant.guru.presentation.screens.login

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.base.NavigateOptions
import restaurant.guru.presentation.screens.tab_profile.main.ProfileScreen

internal suspend fun SimpleSyntax<LoginStoreState, CompositeEffect<*>>.openProfile() {
    // Orbit delivers a side effect to its collector as an event that is not kept in state, so
    // re-rendering the state does not repeat the navigation.
    postSideEffect(
        CompositeEffect.Navigate(
            screen = ProfileScreen,
            options = NavigateOptions.REPLACE_ALL
        )
    )
}
