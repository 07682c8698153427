/*
 * Models each way a search can be limited by place as an immutable, serializable variant that
 * turns itself into query parameters through filter(). Most variants pair a place key
 * ("geo_point", "geo", "location" or "malls") with the map that their RadiusFilterSelector
 * contributes. Radius changes never mutate a variant: selectRadius and resetRadius return copies,
 * so callers must keep the returned value. Country and Island have no radius and return themselves
 * from both radius calls.
 */
package restaurant.guru.presentation.screens.filters.all.models

import java.io.Serializable
import restaurant.guru.location.domain.model.Location

/**
 * Subclasses override radius and location with their own properties. None, Country, Island and
 * Mall do not override location, so they report the Location(0.0, 0.0) default.
 */
sealed class DistanceFilter(
    open val radius: RadiusFilterSelector? = null,
    open val location: Location = Location(0.0, 0.0)
) : Serializable, ResetDistanceFilter {

    abstract fun filter(): Map<String, String>
    abstract fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter

    /**
     * True for every variant except City, which overrides it with a constructor parameter that
     * defaults to false.
     */
    open val isCenter: Boolean = true

    data class None(
        override val radius: RadiusFilterSelector = RadiusFilterSelector.RadiusNone,
    ) : DistanceFilter() {
        override fun filter(): Map<String, String> {
            return radius.filter()
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            // Selecting works as a toggle. If the current radius is Radius2000, choosing
            // Radius2000 again clears it to RadiusNone, while any other selector replaces it.
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }

        /**
         * Reset goes to RadiusNone here, whereas the point, Metro and OtherLocation variants reset
         * to Radius2000.
         */
        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.RadiusNone)
        }
    }

    data class MapPoint(
        override val radius: RadiusFilterSelector = RadiusFilterSelector.Radius2000,
        override val location: Location
    ) : DistanceFilter(radius) {
        /**
         * For latitude 1.5 and longitude 2.5 this yields "geo_point" to "1.5,2.5", followed by the
         * radius entries. With map plus, a key from radius.filter() would replace an earlier one
         * of the same name.
         */
        override fun filter(): Map<String, String> {
            return mapOf(
                "geo_point" to "${location.latitude},${location.longitude}"
            ) + radius.filter()
        }
        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }

        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.Radius2000)
        }
    }

    data class UserPoint(
        override val radius: RadiusFilterSelector = RadiusFilterSelector.Radius2000,
        override val location: Location
    ) : DistanceFilter(radius) {
        /**
         * Same shape as MapPoint, but the coordinates go under "geo" instead of "geo_point".
         */
        override fun filter(): Map<String, String> {
            return mapOf(
                "geo" to "${location.latitude},${location.longitude}"
            ) + radius.filter()
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }

        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.Radius2000)
        }
    }

    data class Metro(
        val metroName: String,
        val cityName: String,
        val locationId: String,
        override val location: Location,
        override val radius: RadiusFilterSelector = RadiusFilterSelector.Radius2000,
    ) : DistanceFilter(radius) {
        /**
         * The query identifies the station by locationId only. The location coordinates are
         * carried but are not sent.
         */
        override fun filter(): Map<String, String> {
            return mapOf(
                "location" to locationId,
            ) + radius.filter()
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }
        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.Radius2000)
        }
    }

    data class OtherLocation(
        val placeName: String,
        val locationId: String,
        override val location: Location,
        override val radius: RadiusFilterSelector = RadiusFilterSelector.Radius2000,
    ) : DistanceFilter(radius) {
        /**
         * Like Metro, only locationId and the radius entries reach the query, and placeName is not
         * used here.
         */
        override fun filter(): Map<String, String> {
            return mapOf(
                "location" to locationId,
            ) + radius.filter()
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }
        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.Radius2000)
        }
    }

    data class City(
        val name: String,
        val id: String,
        override val location: Location,
        override val isCenter: Boolean = false,
        override val radius: RadiusFilterSelector = RadiusFilterSelector.RadiusNone,
    ) : DistanceFilter() {
        override fun filter(): Map<String, String> {
            // The radius entries are added only when isCenter is true. Otherwise a selected radius
            // is kept in state but the query carries just the city id.
            return mapOf("location" to id) + if (isCenter) radius.filter() else emptyMap()
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }

        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.RadiusNone)
        }
    }

    data class Country(
        val name: String,
        val id: String
    ) : DistanceFilter() {
        override fun filter(): Map<String, String> {
            return mapOf("location" to id)
        }

        /**
         * A country has no radius, so selection leaves it unchanged.
         */
        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter = this

        override fun resetRadius(): DistanceFilter = this
    }

    data class Mall(
        val mallName: String,
        val address: String,
        val locationId: String,
        override val radius: RadiusFilterSelector = RadiusFilterSelector.RadiusNone,
    ) : DistanceFilter() {
        /**
         * The radius is stored and toggled but never added to the query, so only "malls" is sent.
         */
        override fun filter(): Map<String, String> {
            return mapOf(
                "malls" to locationId,
            )
        }

        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter {
            return copy(radius = if(newRadius == radius) RadiusFilterSelector.RadiusNone else newRadius)
        }

        override fun resetRadius(): DistanceFilter {
            return this.copy(radius = RadiusFilterSelector.RadiusNone)
        }
    }

    data class Island(
        val name: String,
        val id: String
    ) : DistanceFilter() {
        override fun filter(): Map<String, String> {
            return mapOf("location" to id)
        }

        /**
         * As with Country, radius selection and reset have no effect on an island.
         */
        override fun selectRadius(newRadius: RadiusFilterSelector): DistanceFilter = this

        override fun resetRadius(): DistanceFilter = this
    }
}
