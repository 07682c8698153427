/*
 * A meal linked from an article, parsed by Gson. @SerializedName maps the snake_case JSON keys to
 * camelCase properties, and any missing key leaves its property null.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticleContentMealResponse (
    @SerializedName("meal_id") val mealId: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("link_text") val linkText: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("link") val link: String?
)
