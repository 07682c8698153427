/*
 * Shared string constants: one image size token and a set of query parameter names.
 */
package restaurant.guru

object Constants {

    const val IMAGE_W400 = "w400"

    /**
     * Each QUERY_ constant is a parameter key, not a value.
     */
    const val QUERY_WORLD_WIDE = "worldwide"
    const val QUERY_T_PHOTOS = "tphotos"
    const val QUERY_SEARCH_TEXT = "search_text"
    const val QUERY_CITY_ID = "city_id"
    const val QUERY_SORTING = "sorting"
    const val QUERY_CLIENT_TIME_HOUR = "client_time_hour"
    const val QUERY_MEALS = "meals"
    const val QUERY_Q = "q"
    const val QUERY_SEARCH_MODE = "search_mode"
}
