/*
 * Describes how the places list can be sorted. Each option carries a key, a display name and an
 * icon resource id. An option is built either from a domain Sort or from explicit values, and the
 * companion maps a key to its icon.
 */
package restaurant.guru.presentation.screens.places.state

import restaurant.guru.R
import restaurant.guru.domain.entity.Sort

sealed class PlacesSort(
    open val key: String,
    open val name: String,
    open val icon: Int
) {
    /**
     * Takes its key and icon from the wrapped Sort, so only the name is set here. The name
     * defaults to an empty string when not given.
     */
    data class CustomSort(
        val sort: Sort,
        override val name: String = ""
    ) : PlacesSort(
            key = sort.sortId,
            name = name,
            icon = sort.iconRes
        )

    /**
     * Takes the key, name and icon as given, with no lookup. Callers can pair the key with
     * findIcon to get a matching icon.
     */
    data class RatingSort(
        override val key: String,
        override val name: String,
        override val icon: Int
    ) : PlacesSort(
            key = key,
            name = name,
            icon = icon
        )

    companion object {
        /**
         * Matches the three domain Sort ids first, then fixed rating-source keys. Any other key,
         * including different casing such as "Yelp", returns 0 instead of a drawable id.
         */
        fun findIcon(key: String): Int {
            return when (key) {
                Sort.CommonRating.sortId -> Sort.CommonRating.iconRes
                Sort.Distance.sortId -> Sort.Distance.iconRes
                Sort.SmartRating.sortId -> Sort.SmartRating.iconRes
                "michelin" -> R.drawable.ic_sort_michelin
                "tripadvisor" -> R.drawable.ic_sort_tripadvisor
                "yelp" -> R.drawable.ic_sort_yelp
                "frommers" -> R.drawable.ic_frommers
                "zomato" -> R.drawable.ic_ratings_zomato
                "google" -> R.drawable.ic_sort_google
                "foursquare" -> R.drawable.ic_foursquare_new
                "facebook" -> R.drawable.ic_sort_facebook
                "yandex" -> R.drawable.ic_sort_yandex
                "opentable" -> R.drawable.ic_sort_opentable
                else -> 0
            }
        }
    }

}
