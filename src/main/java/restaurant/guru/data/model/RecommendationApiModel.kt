/*
 * Gson-decoded recommendation item; each property is bound to its JSON key by SerializedName, so
 * properties can be renamed but the key strings must match the payload.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some keys differ from their property names, such as meal for mealId and is_tag for isFeature;
 * cityId is typed Any, so Gson keeps whichever JSON type arrives, with numbers as Double.
 */
data class RecommendationApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("order") val order: String?,
    @SerializedName("cuisine_id") val cuisineId: Int,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("meal") val mealId: Int,
    @SerializedName("set_id") val setId: Int,
    @SerializedName("meal_name") val mealName: String?,
    @SerializedName("meal_category") val mealCategory: String?,
    @SerializedName("search_name") val searchName: String?,
    @SerializedName("name_clean") val cleanName: String?,
    @SerializedName("custom_type") val customType: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("post_title") val articleTitle: String?,
    @SerializedName("is_tag") val isFeature: Int,
    @SerializedName("city_id") val cityId: Any,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("geo") val geo: GeoPointApiModel?,
    @SerializedName("viewport") val viewport: ViewportResponse?,
    @SerializedName("count") val count: Long,
): Serializable
