/*
 * Holds one tracking outcome: a location on success, or a throwable on error.
 */
package restaurant.guru.location.data.model

import restaurant.guru.location.domain.model.LocationInfo

data class LocationDataResult(val locationInfo: LocationInfo? = null, val error: Throwable? = null) {
    companion object {
        /**
         * Each factory sets exactly one field, while the public constructor allows both or
         * neither.
         */
        internal fun success(locationInfo: LocationInfo) = LocationDataResult(locationInfo, null)

        internal fun error(error: Throwable) = LocationDataResult(null, error)
    }
}
