/*
 * Holds everything the profile screen renders as one immutable snapshot, with a shared starting
 * value in INITIAL.
 */
package restaurant.guru.presentation.screens.tab_profile.main.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileDialogs
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileState

/**
 * copy() keeps the same isOfferNotificationDialogVisible holder, so writing to it changes every
 * snapshot that shares it.
 */
data class ProfileStoreState(
    val content: Resource<Unit>,
    val screenState: ProfileState,
    val dialog: ProfileDialogs,
    val wishListCount: Int,
    val promotionsCount: Int,
    val isLogoutDialogVisible: Boolean,
    val isRemoveAccountDialogVisible: Boolean,
    val isOfferNotificationDialogVisible: MutableState<Boolean>,
) {
    companion object {
        /**
         * Starts in Loading with no dialog open and both counts at -1 rather than 0; its one
         * mutableStateOf holder passes into every copy made from it.
         */
        val INITIAL = ProfileStoreState(
            content = Resource.Loading,
            screenState = ProfileState.Login,
            dialog = ProfileDialogs.None,
            wishListCount = -1,
            promotionsCount = -1,
            isLogoutDialogVisible = false,
            isRemoveAccountDialogVisible = false,
            isOfferNotificationDialogVisible = mutableStateOf(false),
        )
    }
}
