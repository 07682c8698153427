/*
 * Gson model for one article comment, holding its text, author, threading ids, like and dislike
 * state and attached photos, with every field nullable.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.PhotoApiModel

/**
 * No parameter has a default, so Gson builds this without a Kotlin constructor and any missing key
 * stays null. "childs_cnt" arrives as a String while the like and dislike counts are Int, so
 * callers must parse it before doing arithmetic.
 */
data class ArticleCommentResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("object_id") val objectId: String?,
    @SerializedName("object_type") val objectType: String?,
    @SerializedName("lang_id") val langId: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("publish_date") val publishDate: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("author_name") val authorName: String?,
    @SerializedName("author_email") val authorEmail: String?,
    @SerializedName("author_url") val authorUrl: String?,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("reply_id") val replyId: String?,
    @SerializedName("notice_sended") val noticeSended: String?,
    @SerializedName("short_publish_date_stamp") val shortPublishDateStamp: String?,
    @SerializedName("translate") val translate: Boolean?,
    @SerializedName("childs_cnt") val childsCount: String?,
    @SerializedName("likes_count") val likeCount: Int?,
    @SerializedName("dislikes_count") val dislikesCount: Int?,
    @SerializedName("is_comment_owner") val isCommentOwner: Boolean?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("is_liked") val isLiked: Boolean?,
    @SerializedName("is_disliked") val isDisliked: Boolean?,
    @SerializedName("photos") val photos: List<PhotoApiModel>?
)
