/*
 * Turns a selected search suggestion into a distance filter for the places filters. invoke chooses
 * a DistanceFilter variant for each SuggestPlace subtype, copies its name, id and coordinates into
 * it, and wraps the result in Distance. Word suggestions go through toPlaceDistance, which picks
 * the variant from a type string instead of from the subtype. The class holds no state, so calls
 * do not depend on each other or on their order.
 */
package restaurant.guru.presentation.mapper.places

import javax.inject.Inject

import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.City
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.Country
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.Island
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.Mall
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.MapPoint
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.Metro
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.OtherLocation
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter.UserPoint
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters.Distance

class SuggestPlaceToPlaceFilter @Inject constructor() {

    /**
     * isRadiusAvailable only matters for user-location suggestions: true gives UserPoint a
     * Radius2000 radius and false gives RadiusNone. Every other branch ignores it.
     */
    fun invoke(suggestPlace: SuggestPlace, isRadiusAvailable: Boolean = true): Distance {
        return when (suggestPlace) {
            is SuggestPlace.SuggestMetro -> {
                // The suggestion's address is passed as the metro's cityName, not as a street
                // address.
                Distance(
                    Metro(
                        metroName = suggestPlace.name,
                        cityName = suggestPlace.address,
                        locationId = suggestPlace.locationId,
                        location = suggestPlace.location
                    )
                )
            }

            is SuggestPlace.SuggestMall -> {
                Distance(
                    Mall(
                        mallName = suggestPlace.name,
                        address = suggestPlace.address,
                        locationId = suggestPlace.locationId
                    )
                )
            }

            is SuggestPlace.SuggestOtherLocation -> {
                Distance(
                    OtherLocation(
                        placeName = suggestPlace.name,
                        locationId = suggestPlace.locationId,
                        location = suggestPlace.location
                    )
                )
            }

            is SuggestPlace.SuggestMapPoint -> {
                // A map point keeps the radius already chosen in the suggestion, while a user
                // point gets a fixed radius below.
                Distance(
                    MapPoint(
                        radius = suggestPlace.radiusFilterSelector,
                        location = suggestPlace.location
                    )
                )
            }

            is SuggestPlace.SuggestCity -> {
                // City coordinates are built from the suggestion's separate lat and lon values,
                // not taken from a Location field.
                Distance(
                    City(
                        name = suggestPlace.cityName,
                        id = suggestPlace.locationId,
                        location = Location(suggestPlace.lat, suggestPlace.lon)
                    )
                )
            }

            is SuggestPlace.SuggestUserLocation -> {
                Distance(
                    UserPoint(
                        radius = if (isRadiusAvailable) RadiusFilterSelector.Radius2000 else RadiusFilterSelector.RadiusNone,
                        location = suggestPlace.location
                    )
                )
            }

            // No suggestion gives a Distance built only from its defaults, with no selected place.
            SuggestPlace.None -> {
                Distance()
            }

            is SuggestPlace.SuggestWordPlace -> suggestPlace.toPlaceDistance()
            is SuggestPlace.SuggestIsland -> Distance(
                selected = Island(
                    name = suggestPlace.name,
                    id = suggestPlace.locationId
                )
            )
        }
    }

    /**
     * The variant is chosen by type: "city" gives City, "malls" gives Mall with a fixed
     * Radius75000, "country" gives Country, and any other string gives OtherLocation. For example,
     * "metro" falls through to OtherLocation. City and OtherLocation get Location(0.0, 0.0)
     * because no coordinates from the suggestion are used here.
     */
    private fun SuggestPlace.SuggestWordPlace.toPlaceDistance(): Distance {
        return Distance(
            selected = when (this.type) {
                "city" -> City(
                    name = this.name,
                    id = this.id,
                    location = Location(0.0, 0.0)
                )

                "malls" -> Mall(
                    mallName = this.name,
                    address = address,
                    locationId = this.id,
                    radius = RadiusFilterSelector.Radius75000
                )

                "country" -> Country(
                    name = this.name,
                    id = this.id
                )

                else -> OtherLocation(
                    placeName = this.name,
                    locationId = this.id,
                    location = Location(0.0, 0.0)
                )
            }
        )
    }
}
