/*
 * Holds a user's review photos as parsed by Gson, with each photo nested as an Item whose image
 * link sits in a Src.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

/**
 * count is read from its own JSON key rather than from items, so it need not equal items.size;
 * either one may be null.
 */
data class UserReviewPhotos(
    @SerializedName("count") val count: Int?,
    @SerializedName("items") val items: List<Item>?
) {
    data class Item(
        @SerializedName("id") val id: String?,
        @SerializedName("object_id") val objectId: Long?,
        @SerializedName("restaurant_name") val restaurantName: String?,
        @SerializedName("restaurant_url") val restaurantUrl: String?,
        @SerializedName("publish_date") val publishDate: String?,
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?,
        @SerializedName("src") val src: Src?
    )

    /**
     * Wraps the src object, reading only its original key.
     */
    data class Src(
        @SerializedName("original") val original: String?
    )
}
