/*
 * Keeps notification settings in step between the server and local preferences, and exposes
 * whether the user is subscribed. loadConfig fetches the server config, publishes its subscribed
 * flag and stores the config as JSON. saveConfig stores the JSON locally and then sends the map to
 * the server. fetchSaveNotificationConfig reads the stored JSON back.
 */
package restaurant.guru.data.repository.impl

import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.model.notification.NotificationLoadConfigResponse
import restaurant.guru.data.remoteDataSource.api.NotificationApi
import restaurant.guru.data.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val preferences: Preferences,
    private val gson: Gson,
) : NotificationRepository {

    /**
     * Starts false until loadConfig or onNotificationApplyChange sets it. The same flow instance
     * is always returned, so observers see every update.
     */
    private val isNotificationApply = MutableStateFlow(false)
    override fun isNotificationApply(): MutableStateFlow<Boolean> = isNotificationApply

    override suspend fun isNeedShowNotificationForm(): Boolean {
        val response = notificationApi.isNeedShowFormNotification()
        return response.isNeedShowForm
    }

    override suspend fun loadConfig(): NotificationLoadConfigResponse {
        val response = notificationApi.loadConfig()
        // A null subscribed value counts as not subscribed.
        isNotificationApply().value = response.config.subscribed == true
        preferences.saveNotificationConfig(gson.toJson(response.config.toMap()))
        return response
    }

    override suspend fun saveConfig(map: Map<String, String>) {
        // The local write comes first, so it is kept even if the network call throws.
        preferences.saveNotificationConfig(gson.toJson(map))
        notificationApi.saveConfig(map)
    }

    override suspend fun changeSubscribeStatus(unSubscribe: Int?) {
        notificationApi.changeSubscribeStatus(unSubscribe)
    }

    override suspend fun getPlacesCollectionByNotificationId(notificationId: String):RestaurantsApiModel {
        return notificationApi.getCollectionByNotificationId(notificationId)
    }

    override fun fetchSaveNotificationConfig(): String {
       // Gives an empty string when no config is stored.
       return preferences.fetchNotificationConfig().orEmpty()
    }

    override fun onNotificationApplyChange(value: Boolean) {
        isNotificationApply().value = value
    }
}
