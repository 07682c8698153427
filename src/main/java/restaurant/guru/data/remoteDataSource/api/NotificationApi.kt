/*
 * Declares endpoints for the notification feed, the restaurant collection linked to a
 * notification, subscriber configuration, subscription state and a test push. All calls suspend,
 * and those without a return type discard the response body.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.model.notification.IsNeedShowFormResponse
import restaurant.guru.data.model.notification.NotificationLoadConfigResponse
import restaurant.guru.data.model.notification.NotificationsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NotificationApi {

    @GET("/api/v2/notifications")
    suspend fun loadNotifications(): NotificationsResponse

    @GET("/api/v2/notifications/{notificationId}")
    suspend fun getCollectionByNotificationId(
        @Path("notificationId") notificationId: String
    ): RestaurantsApiModel

    /**
     * need_filter=1 is sent on every config load.
     */
    @GET("/api/v2/subscribers/load_config?need_filter=1")
    suspend fun loadConfig(): NotificationLoadConfigResponse

    /**
     * Each map entry becomes a query parameter on the POST, escaped by Retrofit because encoded is
     * not set.
     */
    @POST("/api/v2/subscribers/save_config")
    suspend fun saveConfig(@QueryMap map: Map<String, String>)

    /**
     * A null unsubscribe value is dropped from the URL, so the request then has no parameters.
     */
    @POST("/api/v2/subscribers/subscribe")
    suspend fun changeSubscribeStatus(@Query("unsubscribe") unsubscribe: Int?)

    @GET("/api/v2/subscribers/is_need_show_form")
    suspend fun isNeedShowFormNotification(): IsNeedShowFormResponse

    /**
     * Title and text are literals in the path, so every call sends the same query.
     */
    @POST("/api/v2/subscribers/self_send?title=title&text=text")
    suspend fun selfSendPush()
}
