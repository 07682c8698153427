package restaurant.guru.presentation.mapper.places

import javax.inject.Inject
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.models.PlacesFilters

/**
 * Maps the selected distance filter to the SuggestPlace used for search. Fields the filter does
 * not hold are filled with -1 or empty strings.
 */
class PlaceDistanceToSuggestPlace @Inject constructor() {
    operator fun invoke(filter: PlacesFilters.Distance): SuggestPlace {
        // The when is a returned expression with no else, so the compiler checks it covers every
        // DistanceFilter case. A new case will not compile until it is mapped here.
        return when (val selected = filter.selected) {
            // No selection maps to SuggestPlace.None, never null, so callers always get a value.
            DistanceFilter.None -> SuggestPlace.None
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
                islandId = -1,
                cityName = "",
                location = selected.location,
                countryId = selected.id,
                countryName = "",
                islandName = selected.name,
            )

            is DistanceFilter.Mall -> SuggestPlace.SuggestMall(
                cityId = -1,
                cityLocationId = -1,
                cityName = selected.address,
                cityLocation = selected.locationId,
                countryName = "",
                name = selected.mallName
            )

            is DistanceFilter.MapPoint -> SuggestPlace.SuggestMapPoint(
                location = selected.location,
                radius = selected.radius
            )

            is DistanceFilter.Metro -> SuggestPlace.SuggestMetro(
                location = selected.location,
                locationName = selected.cityName,
                cityName = selected.cityName,
                countryName = "",
                name = selected.metroName
            )

            is DistanceFilter.OtherLocation -> SuggestPlace.SuggestOtherLocation(
                cityName = selected.placeName,
                location = selected.location,
                id = "",
                locationId = selected.locationId,
                countryId = ""
            )

            is DistanceFilter.UserPoint -> SuggestPlace.SuggestUserLocation(
                location = selected.location
            )
        }
    }
}
