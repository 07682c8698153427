/*
 * Describes one entry of the listing's tags array, sharing the type, name, search_name, order,
 * image, icon and places keys with MealResponse.
 */
package restaurant.guru.data.model.dishes

import com.google.gson.annotations.SerializedName

/**
 * type_filter and meal_id appear only here, and order is again text rather than a number.
 */
data class TagApiModel(
    @SerializedName("type")        val type        : String?,
    @SerializedName("type_filter") val typeFilter  : String?,
    @SerializedName("meal_id")     val mealId      : Int?,
    @SerializedName("name")        val name        : String?,
    @SerializedName("search_name") val searchName  : String?,
    @SerializedName("order")       val order       : String?,
    @SerializedName("image")       val image       : String?,
    @SerializedName("icon")        val icon        : String?,
    @SerializedName("places")      val places      : Int?
)
