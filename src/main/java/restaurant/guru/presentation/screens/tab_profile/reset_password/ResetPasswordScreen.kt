/*
 * Shows the password reset screen for one reset token, which is handed to the store factory so the
 * store is created for that token. Compose lays out a scaffold whose toolbar and content widgets
 * share the inherited store, while the inherited state decides whether the success dialog is
 * shown.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.Parcelize
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.reset_password.compose.ResetPasswordContentWidget
import restaurant.guru.presentation.screens.tab_profile.reset_password.compose.ResetPasswordSuccessDialog
import restaurant.guru.presentation.screens.tab_profile.reset_password.compose.ResetPasswordToolbarWidget
import restaurant.guru.presentation.screens.tab_profile.reset_password.state.ResetPasswordState
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore

/**
 * Parcelize lets the screen, with its token, be written to a Parcel and restored.
 */
@Parcelize
class ResetPasswordScreen(
    private val resetToken: String
) : BaseScreen<ResetPasswordState, ResetPasswordStore>() {

    // The store is built by its Hilt factory with the reset token of this screen.
    override val storeFactory: @Composable () -> ResetPasswordStore
        get() = { getViewModel<ResetPasswordStore, ResetPasswordStore.Factory> { it.create(resetToken) } }

    @Composable
    override fun Compose() {
        // The success dialog is composed after the content only while isSuccessDialogVisible is
        // true, and leaves the composition once the state clears it.
        Scaffold(
            topBar = {
                ResetPasswordToolbarWidget(store)
            },
            content = { paddingValues ->
                ResetPasswordContentWidget(store, state, paddingValues)

                if (state.isSuccessDialogVisible)
                    ResetPasswordSuccessDialog(store)
            }
        )
    }
}
