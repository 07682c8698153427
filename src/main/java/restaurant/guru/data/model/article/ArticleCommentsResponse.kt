/*
 * Gson response model for an article's comment list. Every field is nullable, so JSON keys that
 * are absent arrive as null.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticleCommentsResponse(
    @SerializedName("comments") val comments: List<ArticleCommentResponse>?,
    @SerializedName("comments_count") val commentsCount: Int?,
    @SerializedName("multilang") val multiLang: Int?,
    @SerializedName("parents_count") val parentsCount: Int?
)
