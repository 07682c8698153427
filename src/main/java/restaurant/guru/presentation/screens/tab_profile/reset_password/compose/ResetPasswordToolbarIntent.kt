/*
 * Callback that the toolbar's close icon calls when it is tapped.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.compose

interface ResetPasswordToolbarIntent {
    fun onBackClick()
}
