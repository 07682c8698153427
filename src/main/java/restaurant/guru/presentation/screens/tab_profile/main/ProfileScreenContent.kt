/*
 * Draws the profile tab body from ProfileScreen's state and picks a layout by screen state: a
 * login state draws nothing here, a user gets the profile widget and an error gets an error
 * layout. The retry and dismiss actions on that error layout call back into ProfileScreen.store.
 */
package restaurant.guru.presentation.screens.tab_profile.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import restaurant.guru.presentation.screens.tab_profile.main.compose.ProfileWidget
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileState
import restaurant.guru.ui.AppErrorLayout

@Composable
fun BoxScope.ProfileScreenContent() {
    // Binding the state to data lets each branch smart-cast to read its own fields (profile or
    // error), while the counts and dialog flag come from the outer state.
    when (val data = ProfileScreen.state.screenState) {
        // The login case renders nothing in this scope.
        ProfileState.Login -> Unit
        is ProfileState.User -> ProfileWidget(
            intent = ProfileScreen.store,
            profile = data.profile,
            favoritesCount = ProfileScreen.state.wishListCount,
            promoCount = ProfileScreen.state.promotionsCount,
            isOfferNotificationDialogVisible = ProfileScreen.state.isOfferNotificationDialogVisible,
        )

        is ProfileState.Error -> AppErrorLayout(
            data.error,
            false,
            false,
            onRepeat = ProfileScreen.store::loadUserDataAgain,
            onDismiss = ProfileScreen.store::onCloseDialog
        )
    }
}
