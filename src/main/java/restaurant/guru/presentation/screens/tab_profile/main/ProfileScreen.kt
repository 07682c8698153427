/*
 * Defines the profile tab screen as one parcelable object that gets its store through Hilt view
 * model lookup and draws from that store's state. On each resume it asks the store to refresh the
 * wish list count, shows the profile content inside a resource wrapper, then overlays dialogs
 * chosen from state. Every dialog button calls a store method, and each dialog stays on screen
 * only while its state field selects it.
 */
package restaurant.guru.presentation.screens.tab_profile.main

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner
import cafe.adriel.voyager.hilt.getViewModel

import kotlinx.parcelize.Parcelize

import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.main.state.ProfileStoreState
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileDialogs
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.dialog.AppDialog

@Parcelize
object ProfileScreen : BaseScreen<ProfileStoreState, ProfileStore>(),
	ScreenLifecycleOwner, Parcelable {

	override val storeFactory: @Composable () -> ProfileStore
		get() = { getViewModel<ProfileStore>() }

	@Composable
	override fun Compose() {
		// Fires on every ON_RESUME, so the count is refreshed again whenever the user comes back
		// to this screen.
		LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { store.updateWishListCount() })
		ResourceContent(
			resource = state.content,
			true
		){
			ProfileScreenContent()
		}

		val dialog = state.dialog
		// Only the EmailVerify variant is drawn here; any other dialog value shows nothing.
		if (dialog is ProfileDialogs.EmailVerify) {
			// The close callback is remembered so AppDialog gets the same lambda across
			// recompositions.
			AppDialog(
				description = stringResource(R.string.profile_edit_dialog_change_email),
				button = stringResource(R.string.profile_edit_dialog_close),
				onClose = remember { { store.onCloseDialog() } }
			)
		}
		// Logout and remove-account flags are checked separately, so if both are set both dialogs
		// are drawn, remove-account last.
		if (state.isLogoutDialogVisible) {
			IosDialogWithTwoButtons(
				message = stringResource(R.string.profile_logout_dialog_title),
				leftButtonTitle = stringResource(R.string.yes),
				rightButtonTitle = stringResource(R.string.no),
				onLeftButtonClick = store::logout,
				onRightButtonClick = store::dismissLogoutDialog
			)
		}
		if (state.isRemoveAccountDialogVisible) {
			IosDialogWithTwoButtons(
				message = stringResource(R.string.profile_remove_account_dialog),
				leftButtonTitle = stringResource(R.string.yes),
				rightButtonTitle = stringResource(R.string.no),
				onLeftButtonClick = store::removeAccount,
				onRightButtonClick = store::dismissRemoveAccountDialog
			)
		}
	}
}
