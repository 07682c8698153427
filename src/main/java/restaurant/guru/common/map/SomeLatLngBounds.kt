/*
 * Corner pair of a bounds box; forLocations returns bounds for a list of locations.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

abstract class SomeLatLngBounds(val southwest: Location? = null, val northeast: Location? = null) {
    abstract fun forLocations(locations: List<Location>): SomeLatLngBounds
}
