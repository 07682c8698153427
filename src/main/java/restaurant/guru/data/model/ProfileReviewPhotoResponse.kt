/*
 * Holds one photo attached to a profile review, as Gson decodes it from the photos array; every
 * field is nullable, so a photo with missing keys still decodes.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileReviewPhotoResponse(
    @SerializedName("path") val path: String?,
    @SerializedName("comment_id") val commentId: String?,
    @SerializedName("src") val src: Src?,
    @SerializedName("title") val title: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("updated_at") val updatedAt: Long?,
    @SerializedName("image_id") val imageId: String?
) : Serializable {
    /**
     * Also Serializable, because Java serialization of the outer photo needs this field's type to
     * be serializable too; each of the four strings may be null.
     */
    data class Src(
        @SerializedName("w310") val w310: String?,
        @SerializedName("w166") val w166: String?,
        @SerializedName("h170") val h170: String?,
        @SerializedName("original") val original: String?                               ) : Serializable
}
