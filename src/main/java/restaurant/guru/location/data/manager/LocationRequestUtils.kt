/*
 * Supplies the fixed update interval and distance filter used for continuous tracking.
 */
package restaurant.guru.location.data.manager

import restaurant.guru.common.location.LocationRequestOptions

object LocationRequestUtils {

    private const val UPDATE_INTERVAL = 7_000L
    private const val METERS_INTERVAL = 5f

    /**
     * This is a getter, so each access builds a new LocationRequestOptions instance.
     */
    val defaultLocationRequestOptions: LocationRequestOptions
        get() =
            LocationRequestOptions(
                interval = UPDATE_INTERVAL,
                distanceFilter = METERS_INTERVAL,
            )
}
