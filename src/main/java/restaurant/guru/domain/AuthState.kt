/*
 * Three-way authentication result: no profile, a loaded Profile, or a failure that carries its
 * Throwable.
 */
package restaurant.guru.domain

import restaurant.guru.domain.entity.Profile

sealed class AuthState {
    data object NoProfile : AuthState()
    class YesProfile(val profile: Profile) : AuthState()
    class Error(val message: Throwable) : AuthState()
}
