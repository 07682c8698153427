/*
 * Models one article photo from JSON, with its path, title, size and nested Src.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticlePhotoResponse(
    @SerializedName("path") val path: String? = null,
    @SerializedName("comment_id") val commentId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("src") val src: Src? = null
) {
    /**
     * Gson skips other keys in the src object; only w400 is kept.
     */
    data class Src(
        @SerializedName("w400") val w400: String?
    )
}
