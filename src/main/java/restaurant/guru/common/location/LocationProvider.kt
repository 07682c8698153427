package restaurant.guru.common.location

import common.location.LocationUpdates
import restaurant.guru.location.data.model.LocationDataResult
import restaurant.guru.location.data.model.LocationException
import restaurant.guru.location.domain.model.LocationInfo

/**
 * Besides the update stream from LocationUpdates, this adds one-shot lookups and tracking. By
 * default both also use the network provider, and getCurrentLocation can throw LocationException.
 */
interface LocationProvider : LocationUpdates {

    /**
     * Get the current location.
     *
     * @param isCoarseLocation whether an approximate location is enough
     *
     * @return LocationInfo
     *
     * @throws LocationException
     */
    @Throws(LocationException::class)
    suspend fun getCurrentLocation(
        isCoarseLocation: Boolean,
        isNeedNetworkProvider: Boolean = true
    ): LocationInfo

    /**
     * Starts location tracking.
     */
    fun startLocationTracking(
        request: LocationRequestOptions,
        onUpdate: (LocationDataResult) -> Unit,
        isNeedNetworkProvider: Boolean = true
    )

    /**
     * Stops location tracking.
     */
    fun stopLocationTracking()
}
