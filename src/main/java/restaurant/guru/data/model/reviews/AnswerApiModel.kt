/*
 * Describes one answer on a review as Gson reads it from JSON, each property taken from the key
 * named in its annotation.
 */
package restaurant.guru.data.model.reviews

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null instead of
 * failing the parse.
 */
data class AnswerApiModel(
    @SerializedName("id") val id: Long?,
    @SerializedName("author_id") val authorId: Long?,
    @SerializedName("avatar") val avatarUrl: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("posted_date") val postedData: String?,
    @SerializedName("review") val review: String?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("dislikes_count") val disLikeCount: Int?,
    @SerializedName("reply_id") val replyId: Long?,
    @SerializedName("parent_id") val parentId: Long?,
)
