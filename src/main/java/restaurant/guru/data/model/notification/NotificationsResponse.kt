/*
 * Gson model for one page of notifications plus its pager, serializable so it can be passed
 * between components.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.PagerResponse
import java.io.Serializable

data class NotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<Any>?,
    @SerializedName("pager")
    val pager: PagerResponse?,
) : Serializable {

}
