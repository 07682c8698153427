/*
 * Sealed set of profile loading states, matched exhaustively by callers.
 */
package restaurant.guru.data.model.profile

import restaurant.guru.data.model.ProfileApiModel

sealed class ProfileResult {
    /**
     * Initial state, before any load has finished.
     */
    data object Unloaded : ProfileResult()
    data class Loaded(val data: ProfileApiModel) : ProfileResult()
    /**
     * Keeps the failure so callers can react to it.
     */
    data class Error(val error: Throwable) : ProfileResult()
}
