/*
 * Describes one entry of the listing's meals array as Gson maps it.
 */
package restaurant.guru.data.model.dishes

import com.google.gson.annotations.SerializedName

/**
 * order is a String, so comparing it directly sorts as text, e.g. "10" before "9"; meal and places
 * are the only numeric fields.
 */
data class MealResponse(
    @SerializedName("type")         val type        : String?,
    @SerializedName("meal")         val meal        : Int?,
    @SerializedName("name")        val name       : String?,
    @SerializedName("search_name") val searchName : String?,
    @SerializedName("order")       val order      : String?,
    @SerializedName("image")        val image       : String?,
    @SerializedName("icon")         val icon        : String?,
    @SerializedName("places")       val places      : Int?,
    @SerializedName("meal_name")   val mealName   : String?
)
