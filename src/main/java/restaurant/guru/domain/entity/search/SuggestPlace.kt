/*
 * Models the place a user picked from search suggestions, with each kind turning itself into
 * request filter parameters and a search mode. The sealed base holds the shared display data (id,
 * icon, name, description, image), which each subtype fills from its own fields. filters() gives
 * the key-value pairs for the search request, and searchMode() gives the mode; every case shown
 * returns RESTAURANTS_GEO. Because the hierarchy is sealed, a when over SuggestPlace can be
 * exhaustive.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable

import androidx.annotation.DrawableRes
import restaurant.guru.R
import restaurant.guru.data.repository.impl.SuggestSearchMode
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector

/**
 * name is open so subtypes can redeclare it as their own property, and each passes that same value
 * up here. Being Serializable, every field a subtype holds, Location included, must also be
 * serializable, or writing the object fails at runtime.
 */
sealed class SuggestPlace(
    val placeId: String,
    @DrawableRes val icon: Int,
    open val name: String,
    val description: String,
    val imageUrl: String,
): Serializable {

    /**
     * Returns the query parameters for this place; an empty map adds no place constraint.
     */
    abstract fun filters(): Map<String, String>
    abstract fun searchMode(): SuggestSearchMode

    /**
     * Stands for no chosen place: a fixed placeId, empty name, description and image, no filters,
     * and still the geo mode.
     */
    data object None : SuggestPlace("None", R.drawable.ic_location, "", "", "") {

        override fun filters(): Map<String, String> {
            return mapOf()
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    /**
     * Every field except locationId has a default, so a city can be built from an id alone. The
     * base receives locationId as placeId, cityName as name, address as description and iconUrl as
     * image.
     */
    data class SuggestCity(
        val locationId: String,
        val id: Int = -1,
        val cityName: String = "",
        val address: String = "",
        val iconUrl: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0,
    ) : SuggestPlace(locationId, R.drawable.ic_filter_city, cityName, address, iconUrl) {

        override fun filters(): Map<String, String> {
            return mapOf("location" to locationId)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    /**
     * Redeclaring name in the constructor puts it into this data class's equals, copy and
     * toString.
     */
    data class SuggestOtherLocation(
        override val name: String,
        val location: Location,
        val address: String,
        val locationId: String,
        val image: String
    ) : SuggestPlace(
        locationId, R.drawable.ic_filter_location, name, address, image
    ) {
        override fun filters(): Map<String, String> {
            return mapOf("location" to locationId)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    data class SuggestIsland(
        val id: Int,
        val address: String,
        val location: Location,
        val locationId: String,
        val image: String,
        override val name: String
    ) : SuggestPlace(
        locationId, R.drawable.ic_filter_island, name, address, image
    ) {
        override fun filters(): Map<String, String> {
            return mapOf("locationId" to locationId)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    data class SuggestMall(
        val id: Int,
        val cityId: Int,
        val address: String,
        val locationId: String,
        val image: String,
        override val name: String
    ) : SuggestPlace(
        locationId, R.drawable.ic_filter_mall, name, address, image
    ) {
        override fun filters(): Map<String, String> {
            return mapOf("location" to locationId)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    data class SuggestMetro(
        val location: Location,
        val address: String,
        val locationId: String,
        val image: String,
        override val name: String
    ) : SuggestPlace(
        locationId, R.drawable.ic_filter_metro, name, address, image
    ) {
        override fun filters(): Map<String, String> {
            return mapOf("location" to locationId)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    /**
     * Its own id serves both as placeId and as the location filter value, and it reuses the city
     * icon.
     */
    data class SuggestWordPlace(
        val id: String,
        val address: String,
        val image: String,
        val type: String,
        val rating: String,
        override val name: String
    ) : SuggestPlace(
        id, R.drawable.ic_filter_city, name, address, image
    ) {
        override fun filters(): Map<String, String> {
            return mapOf("location" to id)
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    /**
     * placeId and name are one fixed label, so every map point shares a placeId. Two of them
     * differ only through data-class equality on location and radiusFilterSelector.
     */
    data class SuggestMapPoint(
        val location: Location,
        val radiusFilterSelector: RadiusFilterSelector
    )
        : SuggestPlace(
        "От точки на карте", R.drawable.ic_filter_map_point, "От точки на карте", "", ""
    ) {
        /**
         * Sends the point as one "lat,lon" string built from each Double's default text, so 55.75
         * and 37.62 give "55.75,37.62". It also sends location "-1" in place of a location id.
         */
        override fun filters(): Map<String, String> {
            return mapOf(
                "geo_point" to "${location.latitude},${location.longitude}",
                "location" to "-1"
            )
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }

    data class SuggestUserLocation(
        val location: Location
    ) : SuggestPlace("От меня", R.drawable.ic_filter_user_point, "От меня", "", "") {
        /**
         * Builds the same "lat,lon" string as a map point, but under the key geo instead of
         * geo_point, again paired with location "-1".
         */
        override fun filters(): Map<String, String> {
            return mapOf(
                "geo" to "${location.latitude},${location.longitude}",
                "location" to "-1"
            )
        }

        override fun searchMode(): SuggestSearchMode {
            return SuggestSearchMode.RESTAURANTS_GEO
        }
    }
}
