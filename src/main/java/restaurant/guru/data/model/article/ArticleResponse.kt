/*
 * Carries a full article parsed by Gson, its content held as a list of item objects.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses this constructor, since not every parameter has a default, so the null defaults
 * only serve Kotlin callers.
 */
data class ArticleResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("posted_date")
    val postedDate: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("author_name")
    val authorName: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("content")
    val content: List<ArticleContentItemResponse>?
)
