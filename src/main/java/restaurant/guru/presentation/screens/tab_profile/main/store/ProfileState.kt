/*
 * The profile screen's main mode: logged out, showing a loaded profile, or failed with its
 * Throwable.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store

import java.io.Serializable

import restaurant.guru.domain.entity.Profile

sealed class ProfileState : Serializable {
    data object Login : ProfileState()

    data class User(
        val profile: Profile,
    ) : ProfileState()

    data class Error(
        val error: Throwable,
    ) : ProfileState()
}
