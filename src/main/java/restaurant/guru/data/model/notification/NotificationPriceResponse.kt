/*
 * Gson model for one price entry in notification data, with separate iOS and Android icon values.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationPriceResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon_ios")
    val iconIos: String?,
    @SerializedName("icon_android")
    val iconAndroid: String?
)
