/*
 * Models a closed set of agency variants, each passing a key string to the base class. Other
 * derives its key from a wrapped RestaurantRating, while the other three variants pass a fixed
 * literal and carry their own fields.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

sealed class Agency(val key: String) : Serializable {
    /**
     * The key is rating.type converted with toString, so it follows whatever that type prints.
     */
    data class Other(val rating: RestaurantRating) : Agency(rating.type.toString())

    data class Michelin(
        val quality: Int,
        val qualityTitle: String,
        val comfort: Int,
        val comfortTitle: String,
        val comfortType: String?,
        val qualityType: String?,
        val overview: String,
        val overviewUrl: String,
        val iconQuality: Int,
        val iconComfort: Int
    ) : Agency("Michelin") {

        /**
         * Returns true only when both icons are -1 and the overview is blank; the titles and
         * numeric scores are not checked.
         */
        fun isEmpty(): Boolean {
            return iconQuality == -1 && iconComfort == -1 && overview.isBlank()
        }
    }

    data class Frommers(val rating: Float) : Agency("Frommers")

    data class SanPellegrino(val title: String) : Agency("SanPellegrino")
}
