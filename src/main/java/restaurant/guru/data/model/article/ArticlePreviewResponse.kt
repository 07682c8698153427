/*
 * Carries one article preview parsed by Gson, each property read from the JSON key in its
 * SerializedName annotation.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable since Gson leaves absent keys null; views is read as text, while
 * comments_count is numeric.
 */
data class ArticlePreviewResponse(

    @SerializedName("type")
    val type: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("post_title")
    val postTitle: String?,

    @SerializedName("teaser")
    val teaser: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("post_author_name")
    val postAuthorName: String?,

    @SerializedName("post_date")
    val postDate: String?,

    @SerializedName("posted_date")
    val postedDate: String?,

    @SerializedName("restaurant_ids")
    val restaurantIds: List<String>?,

    @SerializedName("comments_count")
    val commentsCount: Int?,

    @SerializedName("in_favorites")
    val inFavorites: Boolean?,

    @SerializedName("views")
    val views: String?
)
