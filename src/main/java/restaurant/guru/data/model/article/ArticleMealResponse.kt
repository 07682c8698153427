/*
 * Holds one meal entry read by Gson; the article payload's meals and tag_meals lists both use it.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * All values, order included, are strings, so sorting by order compares text unless parsed: "10"
 * sorts before "9".
 */
data class ArticleMealResponse(
    @SerializedName("type")
    val type: String?,

    @SerializedName("type_filter")
    val typeFilter: String?,

    @SerializedName("meal_id")
    val mealId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("search_name")
    val searchName: String?,

    @SerializedName("order")
    val order: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("places")
    val places: String?,

    @SerializedName("set")
    val set: String?
)
