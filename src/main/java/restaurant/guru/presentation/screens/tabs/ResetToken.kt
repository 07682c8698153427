/*
 * Handles a reset-token intent in the same way as openRestaurant, but on the profile tab. It
 * switches to that tab, waits briefly, then opens the reset-password screen with the token in the
 * tab navigator.
 */
package restaurant.guru.presentation.screens.tabs

import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.tab_profile.reset_password.ResetPasswordScreen

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.resetToken(
    intentData: IntentData.ResetToken,
    store: TabsStore
) {
    postSideEffect(
        CompositeEffect.CustomEffect(
            TabsScreenEffects.SwitchOnTab(
                BottomTab.TAB_PROFILE
            )
        )
    )
    // Only a 100 ms gap separates the two effects here, against 250 ms in openRestaurant.
    delay(100)
    postSideEffect(
        CompositeEffect.NavigateFromTabNavigator(
            screen = ResetPasswordScreen(intentData.resetToken),
            currentOpenTabKey = store.currentTab
        )
    )
}
