/*
 * Gson response model that pairs a notification config with its info, both read from JSON keys
 * that must be present.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationLoadConfigResponse(
    @SerializedName("config")
    val config: NotificationConfigResponse,

   @SerializedName("info")
   val info: NotificationInfoResponse
)
