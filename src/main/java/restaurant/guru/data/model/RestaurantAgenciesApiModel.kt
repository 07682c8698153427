/*
 * Gson maps a JSON object of review sources onto typed fields, keyed by each @SerializedName
 * string. Most sources share RestaurantAgencyApiModel, while "michelin" and "san_pellegrino" each
 * use their own model type. Implementing Serializable lets the whole tree go through Java
 * serialization, and the nested model types used here declare it as well.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each source field is nullable, so code reading them must handle a source with no data.
 * totalReviews is a plain Int kept apart from the per-source review counts.
 */
data class RestaurantAgenciesApiModel(
    @SerializedName("yelp") val yelp: RestaurantAgencyApiModel?,
    @SerializedName("zomato") val zomato: RestaurantAgencyApiModel?,
    @SerializedName("tripadvisor") val tripadvisor: RestaurantAgencyApiModel?,
    @SerializedName("google") val google: RestaurantAgencyApiModel?,
    @SerializedName("facebook") val facebook: RestaurantAgencyApiModel?,
    @SerializedName("foursquare") val foursquare: RestaurantAgencyApiModel?,
    @SerializedName("rg") val rg: RestaurantAgencyApiModel?,
    @SerializedName("frommers") val frommers: RestaurantAgencyApiModel?,
    @SerializedName("yandex") val yandex: RestaurantAgencyApiModel?,
    @SerializedName("michelin") val michelin: RestaurantMichelinAgencyApiModel?,
    @SerializedName("san_pellegrino") val sanPellegrino: RestaurantSanPellegrinoAgencyApiModel?,
    @SerializedName("opentable") val opentable: RestaurantAgencyApiModel?,
    @SerializedName("total_reviews") val totalReviews: Int,
) : Serializable
