/*
 * Lists the rating sources a restaurant can show, each pairing a filter key with its label, two
 * icons and a top score.
 */
package restaurant.guru.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import restaurant.guru.R

/**
 * sortId is the agency key of the API (Agencies name), sent back as the reviews filter.
 */
enum class RatingType(
    val sortId: String,
    @StringRes val nameRes: Int,
    @DrawableRes val squareIcon: Int,
    @DrawableRes val altIcon: Int,
    val max: Int = 5,
) {
    Google("google", R.string.google, R.drawable.ic_ratings_google, R.drawable.ic_google),
    Facebook("facebook", R.string.facebook, R.drawable.ic_ratings_facebook, R.drawable.ic_facebook),
    Tripadvisor("tripadvisor", R.string.tripadvisor, R.drawable.ic_ratings_tripadvisor, R.drawable.ic_tripadvisor),
    /**
     * Only Foursquare overrides max, rating on a 10-point scale; every other entry keeps the
     * default of 5.
     */
    Foursquare("foursquare", R.string.foursquare, R.drawable.ic_ratings_foursquare, R.drawable.ic_foursquare, 10),
    Yelp("yelp", R.string.yelp, R.drawable.ic_ratings_yelp, R.drawable.ic_yelp),
    /**
     * Zomato, and likewise Yandex, passes the same drawable as both the square and the alternative
     * icon.
     */
    Zomato("zomato", R.string.zomato, R.drawable.ic_ratings_zomato, R.drawable.ic_ratings_zomato),
    RG("rg", R.string.restaurant_guru, R.drawable.ic_ratings_rg, R.drawable.ic_rg),
    Yandex("yandex", R.string.yandex, R.drawable.ic_ratings_yandex, R.drawable.ic_ratings_yandex),
    Opentable("opentable", R.string.opentable, R.drawable.ic_opentable, R.drawable.ic_opentable),
}

/**
 * Returns a fixed, ordered list of every entry except Opentable, so Opentable never shows up
 * wherever this list is used.
 */
fun ratings(): List<RatingType> {
    return listOf(
        RatingType.Google,
        RatingType.Facebook,
        RatingType.Tripadvisor,
        RatingType.Foursquare,
        RatingType.Yelp,
        RatingType.Zomato,
        RatingType.RG,
        RatingType.Yandex,
    )
}
