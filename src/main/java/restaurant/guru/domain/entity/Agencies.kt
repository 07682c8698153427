/*
 * Declares fourteen lowercase enum constants, one of them prefer_lang, used as keys.
 */
package restaurant.guru.domain.entity

enum class Agencies {
    rg, frommers, zagat, tripadvisor, michelin, zomato, yelp, foursquare, google, facebook, yandex, total, prefer_lang, opentable
}
