/*
 * Describes one review as the profile review list's JSON delivers it, with each snake_case key
 * mapped to a camelCase property by Gson and the whole object open to Java serialization.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both dates stay as raw strings, and the fields about the reviewed object and its photos are
 * nullable, so a null or absent value is allowed there.
 */
data class ProfileReviewApiModel(
    @SerializedName("id") val id: Long,
    @SerializedName("content") val content: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("posted_date") val postedDate: String,
    @SerializedName("publish_date") val publishDate: String,
    @SerializedName("moderation") val moderation: Boolean,
    @SerializedName("object_photo") val objectPhoto: String?,
    @SerializedName("object_name") val objectName: String?,
    @SerializedName("object_id") val objectId: Long?,
    @SerializedName("child_cnt") val childCount: Int?,
    @SerializedName("object_type") val objectType: String?,
    @SerializedName("photos") val photos: List<ProfileReviewPhotoResponse>?
): Serializable
