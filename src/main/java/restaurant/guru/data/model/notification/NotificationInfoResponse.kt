/*
 * Gson-mapped pair of category and price lists; either is null when its key is absent.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationInfoResponse(
    @SerializedName("category")
    val category: List<NotificationCategoryResponse>?,
    @SerializedName("price")
    val price: List<NotificationPriceResponse>?
)
