/*
 * Gson model for one page of wishlist entries, with optional paging data and count.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import restaurant.guru.data.model.wishlist.WishListApiModel

/**
 * The list is non-null in Kotlin, but "pager" and "count" may be absent and then read as null.
 */
data class WishlistResponse (
    @SerializedName("wishlist") val wishlist: List<WishListApiModel>,
    @SerializedName("pager") val pager: PagerResponse?,
    @SerializedName("count") val count: Int?
) : Serializable
