package restaurant.guru.domain.entity

/**
 * Builds a new list on every call; callers receive the sources in exactly this order.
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
