/*
 * Groups cluster items at one location, the value handed to cluster-click callbacks.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

data class GuruCluster<out T : GuruMapClusterItem>(val location: Location, val items: List<T>)
