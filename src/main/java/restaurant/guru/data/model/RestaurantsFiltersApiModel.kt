/*
 * Holds the filter options a restaurant search can offer, read from JSON by Gson through the
 * @SerializedName keys. Some keys differ from the property names: "tag_meals" fills features and
 * "current_filters" fills currentFilter. Only customType and currentFilter are declared nullable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the nested collection and model values are
 * Serializable too.
 */
data class RestaurantsFiltersApiModel(
    @SerializedName("cuisines") val cuisines: Map<String, Int>,
    @SerializedName("drinks") val drinks: Map<String, Int>,
    @SerializedName("types") val types: Map<String, Int>,
    @SerializedName("available_sorting") val availableSorting: List<String>,
    @SerializedName("price_score") val priceScore: Map<String, Int>,
    @SerializedName("meals") val meals: Map<String, Int>,
    @SerializedName("tag_meals") val features: Map<String, Int>,
    @SerializedName("collections") val collections: List<CollectionsFilterResponse>,
    @SerializedName("custom_type") val customType: Map<String, RestaurantsFilterCustomTypeApiModel>?,
    @SerializedName("min_distance") val minDistance: Int,
    @SerializedName("real_min_distance") val realMinDistance: Int,
    @SerializedName("current_filters") val currentFilter: RestaurantCurrentFiltersApiModel?,
) : Serializable
