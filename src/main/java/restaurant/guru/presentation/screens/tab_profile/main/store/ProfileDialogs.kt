/*
 * Which profile dialog is open, either none or email verification; Java-serializable.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store

import java.io.Serializable

sealed class ProfileDialogs : Serializable {
    data object None : ProfileDialogs()

    data object EmailVerify : ProfileDialogs()
}
