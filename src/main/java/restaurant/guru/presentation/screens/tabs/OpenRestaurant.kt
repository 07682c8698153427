/*
 * Handles an open-restaurant intent in two ordered steps. It first posts an effect that switches
 * to the home tab. After a short pause it asks the tab navigator to push the place screen for that
 * restaurant.
 */
package restaurant.guru.presentation.screens.tabs

import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.splash.shared.IntentData

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.openRestaurant(
    intentData: IntentData.OpenRestaurant,
    store: TabsStore) {
    postSideEffect(
        CompositeEffect.CustomEffect(
            TabsScreenEffects.SwitchOnTab(
                BottomTab.TAB_HOME
            )
        )
    )
    // The 250 ms gap keeps the tab switch and the navigation as separate effects, with the switch
    // posted first.
    delay(250)
    // currentOpenTabKey is read from the store after the delay, so it holds whatever tab the store
    // records at that moment.
    postSideEffect(
        CompositeEffect.NavigateFromTabNavigator(
            screen = PlaceScreen(
                intentData.restaurantId.toLong(),
                parentTab = ParentSearchTab.Home
            ),
            currentOpenTabKey = store.currentTab
        )
    )
}
