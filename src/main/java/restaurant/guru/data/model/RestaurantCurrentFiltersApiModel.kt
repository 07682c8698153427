/*
 * Gson fills these fields with the filter choices currently applied to a restaurant listing.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

/**
 * The features property reads the JSON key "tag_meals", and it is the only list declared non-null.
 * Distance is numeric, while distanceName holds its display text.
 */
data class RestaurantCurrentFiltersApiModel(
    @SerializedName("cuisines") val cuisines: List<String>?,
    @SerializedName("types") val types: List<String>?,
    @SerializedName("meals") val meals: List<String>?,
    @SerializedName("tag_meals") val features: List<String>,
    @SerializedName("sets") val sets: List<String>?,
    @SerializedName("sorting") val sorting: String?,
    @SerializedName("distance") val distance: Int?,
    @SerializedName("distance_name") val distanceName: String?,
    @SerializedName("custom_type") val customType: String?,
    @SerializedName("grid") val grid: String?
)
