/*
 * Names the two suggest-search modes, each carrying its request string.
 */
package restaurant.guru.data.repository.impl

enum class SuggestSearchMode(val mode: String) {
    RESTAURANTS_GEO("restaurants_geo"),
    PLACES("places")
}
