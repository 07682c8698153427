package restaurant.guru.presentation.screens.tabs

import kotlinx.coroutines.delay

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.openPlaces(
    intentData: IntentData.OpenPlaces,
    currentTab: String?,
) {
    // Switch to the home tab first, then open the places screen inside it
    delay(500)
    postSideEffect(
        CompositeEffect.CustomEffect(TabsScreenEffects.SwitchOnTab(BottomTab.TAB_HOME))
    )
    // The second pause lets the tab switch apply before the screen is pushed, about 750 ms in
    // total.
    delay(250)
    // Goes to the home tab's navigator, the tab just switched to.
    postSideEffect(
        CompositeEffect.NavigateFromTabNavigator(
            currentOpenTabKey = BottomTab.TAB_HOME.key,
            screen = HomeRestaurantsScreen(false, notificationId = intentData.notificationId)
        )
    )
}
