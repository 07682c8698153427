/*
 * Central table of string keys for the data layer: header and form-part names, query-parameter
 * names and two literal tokens. As const vals they are inlined at compile time and can be used in
 * annotation arguments.
 */
package restaurant.guru.data

object Constants {
    /**
     * Two spellings of the language key sit side by side, and string matching is exact, so code
     * that uses one will not match the other.
     */
    const val ACCEPT_LANGUAGE = "accept-language"
    const val HTTP_ACCEPT_LANGUAGE = "HTTP_ACCEPT_LANGUAGE"
    const val BROWSER_LANGUAGE = "browser_language"
    const val FORM_DATA_PART = "content"

    const val QUERY_PAGE = "page"
    const val QUERY_TEXT = "text"
    const val QUERY_PERPAGE = "perpage"
    const val QUERY_T_PHOTOS = "tphotos"
    const val QUERY_PREPAGE = "prepage"
    const val QUERY_WITH_PHOTO = "with_photo"
    const val QUERY_Q = "q"
    const val QUERY_SORTING = "sorting"
    /**
     * The index is part of the literal, so this key names only the first element of the agencies
     * array; ratings[0] below works the same way.
     */
    const val QUERY_AGENCIES = "agencies[0]"
    const val QUERY_BY_LANG = "bylang"
    const val QUERY_COMMENT = "comment"
    const val QUERY_MEALS = "meals"
    const val QUERY_RATINGS = "ratings[0]"
    const val QUERY_DELETED = "deleted"
    const val QUERY_NEGATIVE_SORT = "negative_sort"
    const val QUERY_ADDED = "added"
    const val QUERY_MEAL = "meal"
    const val QUERY_OBJECT_ID = "object_id"
    const val QUERY_OBJECT_TYPE = "object_type"
    const val QUERY_REVIEW = "review"
    const val QUERY_RATE = "rate"
    const val QUERY_EMAIL = "email"
    const val QUERY_CAUSE = "cause"
    const val QUERY_RID = "rid"
    const val QUERY_ACCURACY = "accuracy"
    const val QUERY_CID = "cid"
    const val QUERY_LOCATION = "location"
    const val QUERY_CITY_ID = "city_id"
    const val QUERY_SEARCH_MODE = "search_mode"
    const val QUERY_LOCATION_NAME = "location_name"
    const val QUERY_WORLD_WIDE = "worldwide"
    const val QUERY_GEO = "geo"
    const val QUERY_GRID = "grid"
    const val QUERY_WORD = "word"
    const val QUERY_COMMENT_ID = "comment_id"
    const val QUERY_SEARCH_TEXT = "search_text"
    const val QUERY_LOCALE_ONLY = "locale_only"
    const val QUERY_NO_CACHE = "nocache"
    const val QUERY_CLIENT_TIME_HOUR = "client_time_hour"
    const val QUERY_IMAGE_ID = "image_id"

    const val COMMA = ","

    /**
     * Same token as one entry in LoadImageListener's sizes list.
     */
    const val IMAGE_W400 = "w400"
}
