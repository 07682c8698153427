/*
 * Closed set of profile login states; only Authorized carries the API profile model and only Error
 * carries the failure.
 */
package restaurant.guru.domain.entity

import restaurant.guru.data.model.ProfileApiModel

sealed interface ProfileAuthState {
    /**
     * These are plain classes rather than objects, so two instances are never equal; test for
     * these states with is.
     */
    class Unknown : ProfileAuthState
    class Unauthorized : ProfileAuthState
    data class Authorized(val model: ProfileApiModel) : ProfileAuthState
    data class Error(val error: Throwable): ProfileAuthState
}
