/*
 * Holds one place record parsed from JSON by Gson, with each property bound to its JSON key
 * through SerializedName. It is Serializable, so it can be passed whole along with its nested geo,
 * viewport and recommendation models.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; cityId is typed Any,
 * so it keeps whatever JSON type arrives.
 */
data class PlaceApiModel(
    @SerializedName("type") val type: PlaceType?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String? = null,
    @SerializedName("geo") val geo: GeoPointApiModel? = null,
    @SerializedName("viewport") val viewport: ViewportResponse? = null,
    @SerializedName("distance") val distance: Double? = null,

    @SerializedName("id") val id: String?,
    @SerializedName("city_id") val cityId: Any?,
    @SerializedName("metro_id") val metroId: Int?,
    @SerializedName("compiled") val compiled: String?,
    @SerializedName("compiled_ranks_order") val ranksOrder: List<String>?,
    @SerializedName("compiled_ranks") val compiledRanks: Map<String, String>? = null,
    @SerializedName("rank_lists") val rankRecommendations: Map<String, RecommendationApiModel>? = null,
    @SerializedName("restaurants_cnt") val restaurantCount: Int?,
    @SerializedName("location") val location: String?,
    @SerializedName("image") val image: String?,
) : Serializable
