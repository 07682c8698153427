/*
 * Converts the distance filter's current selection into the SuggestPlace shape used for place
 * suggestions, with one branch per DistanceFilter kind. Each branch copies the ids, names and
 * locations the selection carries and fills the remaining constructor fields with constants, so
 * the output depends only on filter.selected.
 */
package restaurant.guru.presentation.mapper.places

import javax.inject.Inject
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.models.PlacesFilters

/**
 * Holds no fields or dependencies, so any injected instance gives the same result.
 */
class PlaceDistanceToSuggestPlace @Inject constructor() {
    /**
     * Field sources differ by kind: Mall takes its name from mallName and Metro takes its address
     * from cityName. MapPoint keeps only its location and radius, and UserPoint keeps only its
     * location.
     */
    operator fun invoke(filter: PlacesFilters.Distance): SuggestPlace {
        // The when is returned as a value and has no else, so it must cover every DistanceFilter
        // kind, and a new kind will not compile until it gets a branch here. City and Country pass
        // their arguments by position, so reordering those constructors' parameters could silently
        // swap values of the same type.
        return when (val selected = filter.selected) {
            is DistanceFilter.None -> SuggestPlace.None
            is DistanceFilter.City -> SuggestPlace.SuggestCity(
                selected.id,
                -1,
                selected.name,
                "",
                "",
                selected.location.latitude,
                selected.location.longitude
            )

            is DistanceFilter.Country -> SuggestPlace.SuggestWordPlace(
                selected.id, "", "", "", "", selected.name
            )

            is DistanceFilter.Island -> SuggestPlace.SuggestIsland(
                id = -1,
                address = "",
                location = selected.location,
                locationId = selected.id,
                image = "",
                name = selected.name,
            )

            is DistanceFilter.Mall -> SuggestPlace.SuggestMall(
                id = -1,
                cityId = -1,
                address = selected.address,
                locationId = selected.locationId,
                image = "",
                name = selected.mallName
            )

            is DistanceFilter.MapPoint -> SuggestPlace.SuggestMapPoint(
                location = selected.location,
                radiusFilterSelector = selected.radius
            )

            is DistanceFilter.Metro -> SuggestPlace.SuggestMetro(
                location = selected.location,
                address = selected.cityName,
                locationId = selected.locationId,
                image = "",
                name = selected.metroName
            )

            is DistanceFilter.OtherLocation -> SuggestPlace.SuggestOtherLocation(
                name = selected.placeName,
                location = selected.location,
                address = "",
                locationId = selected.locationId,
                image = ""
            )

            is DistanceFilter.UserPoint -> SuggestPlace.SuggestUserLocation(
                location = selected.location
            )
        }
    }
}
