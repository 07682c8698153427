/*
 * Holds review counts per source. Each @SerializedName gives the JSON key its property is read
 * from.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each per-source count is nullable, so a source missing from the payload stays null, while total
 * and preferLang are non-null Int; Serializable lets the object go through Java serialization.
 */
data class ReviewsCountsApiModel (
    @SerializedName("rg")
    val rg: Int?,
    @SerializedName("frommers")
    val frommers: Int?,
    @SerializedName("zagat")
    val zagat: Int?,
    @SerializedName("tripadvisor")
    val tripadvisor: Int?,
    @SerializedName("michelin")
    val michelin: Int?,
    @SerializedName("zomato")
    val zomato: Int?,
    @SerializedName("yelp")
    val yelp: Int?,
    @SerializedName("foursquare")
    val foursquare: Int?,
    @SerializedName("google")
    val google: Int?,
    @SerializedName("facebook")
    val facebook: Int?,
    @SerializedName("yandex")
    val yandex: Int?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("prefer_lang")
    val preferLang: Int
) : Serializable
