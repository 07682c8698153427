/*
 * Gson maps a list entry here, with its type, optional cuisine, type, meal and set ids, and
 * optional embedded restaurants; actualName chooses one title from three name fields.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * customType is the only var, so it can be reassigned after parsing while every other field keeps
 * what Gson set.
 */
data class ListApiModel(
    @SerializedName("cuisine_id")
    val cuisineId: String?,

    @SerializedName("type_id")
    val typeId: String?,

    @SerializedName("meal")
    val mealId: String?,

    @SerializedName("set_id")
    val setId: String?,

    @SerializedName("type")
    val type: String,

    @SerializedName("type_filter")
    val typeFilter: String?,

    @SerializedName("custom_type")
    var customType: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("search_name")
    val searchName: String,

    @SerializedName("meal_name")
    val mealName: String?,

    @SerializedName("post_title")
    val articleTitle: String?,

    @SerializedName("restaurants")
    val restaurants: List<RestaurantFullApiModel>?,

    @SerializedName("radius")
    val radius: Int?,

    @SerializedName("order")
    val order: String?
): Serializable {
    val isArticle: Boolean
        get() = "article" == type

    // Meal name first, then the article title for articles, otherwise the plain name
    fun actualName(): String? = when {
        // Blank counts as missing, so a mealName of "  " falls through; with type "article" and
        // articleTitle "Top 10", the result is "Top 10".
        mealName.isNullOrBlank().not() -> mealName
        // An article title on a non-article entry is ignored, and name is returned.
        articleTitle.isNullOrBlank().not() && isArticle -> articleTitle
        else -> name
    }
}
