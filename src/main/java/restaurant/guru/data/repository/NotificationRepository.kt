/*
 * Declares notification settings operations: saving and loading a config, changing subscription
 * status and loading places for a notification id. The last three methods do not suspend.
 */
package restaurant.guru.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.model.notification.NotificationLoadConfigResponse

interface NotificationRepository {

    suspend fun saveConfig(map: Map<String, String>)

    suspend fun loadConfig(): NotificationLoadConfigResponse

    /**
     * unSubscribe is a nullable Int, not a Boolean.
     */
    suspend fun changeSubscribeStatus(unSubscribe: Int?)

    suspend fun getPlacesCollectionByNotificationId(notificationId: String): RestaurantsApiModel

    suspend fun isNeedShowNotificationForm(): Boolean

    fun fetchSaveNotificationConfig(): String

    /**
     * Returns a MutableStateFlow, so callers can both observe and set the apply flag.
     */
    fun isNotificationApply(): MutableStateFlow<Boolean>

    fun onNotificationApplyChange(value: Boolean)
}
