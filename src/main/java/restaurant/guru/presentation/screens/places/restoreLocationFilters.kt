/*
 * Adjusts a place query's filter map to the known location, updates the visible distance filter to
 * match, and then loads the first page with the result.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.persistentListOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

@JvmName("restoreLocationFilters")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.restoreLocationFilters(
    info: LocationInfo?,
    filters: HashMap<String, String>,
    store: AbstractPlacesStore,
) {
    // When info is null the map is left as given and only the load below runs.
    info?.let { location ->
        if (filters.containsKey("geo_point") || filters.containsKey("location")) {
            if (location.location == null) {
                filters.remove("geo")
            }
        } else {
            // For example, {geo=…, radius=5} with no position and no location key becomes
            // {radius=5, location=cityId} here.
            if (location.location == null) {
                // Without a known position, fall back to the city detected by IP
                filters.remove("geo")
                filters["location"] =
                    location.cityByIpData.cityId
            }
        }
        // The filters map is mutated in place, so the caller's map sees these changes too.
        if (filters.containsKey("location")) {
            // Replaces every shown filter with a single City distance filter built from the IP
            // city.
            reduce {
                state.copy(
                    filters = persistentListOf(
                        PlacesFilters.Distance(
                            selected =
                            DistanceFilter.City(
                                name = info.cityByIpData.name,
                                id = info.cityByIpData.cityId,
                                location = info.cityByIpData.location,
                            )
                        )
                    )
                )
            }
            // A city-wide search takes no radius, so the earlier example ends as
            // {location=cityId}.
            filters.remove("radius")
        }
    }
    // The load always runs with page 1 and true, whether or not info was present.
    store.load(1, filters, true)
}
