/*
 * Holds tracking settings: an update interval and a distance filter.
 */
package restaurant.guru.common.location

data class LocationRequestOptions(
    val interval: Long,
    val distanceFilter: Float,
)
