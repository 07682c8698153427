/*
 * Describes one review as the backend JSON delivers it, read by Gson through the @SerializedName
 * keys. Property names can differ from the keys, as detected_review_lang maps to language.
 * Translated text, like and dislike counts and flags, moderation state, images, photos and answers
 * all arrive on the same object.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import restaurant.guru.data.model.reviews.AnswerResponse
import restaurant.guru.data.utils.json.SingleValueOrListAdapterFactory

/**
 * Gson fills these properties by reflection, so Kotlin's non-null types are not checked while
 * parsing, and a missing numeric key stays 0. The answer list is read through
 * SingleValueOrListAdapterFactory instead of Gson's default list handling.
 */
data class ReviewApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("review_id")
    val reviewId: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("agency")
    val agency: String?,
    @SerializedName("author")
    val author: String,
    @SerializedName("review")
    val review: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("posted_date")
    val postedDate: String?,
    @SerializedName("score")
    val score: Float,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("images")
    val images: List<ReviewImageResponse>?,
    @SerializedName("detected_review_lang")
    val language: String?,
    @SerializedName("review_translated")
    val reviewTranslated: String?,

    @SerializedName("parent_id")
    val parentId: Long,
    @SerializedName("reply_id")
    val replyId: Long,
    @SerializedName("likes_count")
    val likesCount: Int,
    @SerializedName("dislikes_count")
    val dislikesCount: Int,
    @SerializedName("is_disliked")
    val isDisliked: Boolean,
    @SerializedName("is_liked")
    val isLiked: Boolean,

    @SerializedName("moderation")
    val moderation: Int,
    @SerializedName("photos")
    val photos: List<PhotoApiModel>?,
    @SerializedName("childs_cnt")
    val childsCnt: Int,
    @SerializedName("answer")
    @JsonAdapter(SingleValueOrListAdapterFactory::class)
    val answer: List<AnswerResponse>?,
) : Serializable
