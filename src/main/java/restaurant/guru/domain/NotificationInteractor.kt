/*
 * Application-wide singleton over NotificationRepository and Gson. It forwards the
 * notification-apply toggle and its StateFlow, loads the remote config and converts it with
 * toConfig, and saves query parameters. It also maps a subscribe flag to the repository's
 * unsubscribe argument, and reads the cached config JSON back into a string map.
 */
package restaurant.guru.domain

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.StateFlow

import restaurant.guru.data.repository.NotificationRepository
import restaurant.guru.domain.notifications.NotificationConfig
import restaurant.guru.domain.notifications.toConfig
import restaurant.guru.utils.log.debugLog

@Singleton
class NotificationInteractor @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val gson: Gson
) {
    fun changeNotificationApply(value: Boolean) {
        notificationRepository.onNotificationApplyChange(value)
    }

    fun subscribeOnNotificationApply(): StateFlow<Boolean> = notificationRepository.isNotificationApply()


    suspend fun isNeedShowNotificationForm(): Boolean = notificationRepository.isNeedShowNotificationForm()

    suspend fun loadConfig(): NotificationConfig {
        val response = notificationRepository.loadConfig()
        return response.toConfig()
    }

    /**
     * Изменение статуса подписки на глобальные оповещения
     */
    suspend fun changeSubscribeStatus(isSubscribe: Boolean) {
        // Subscribing sends null and unsubscribing sends 1, so true gives null and false gives 1.
        val unsubscribe = if (isSubscribe) null else 1
        notificationRepository.changeSubscribeStatus(unsubscribe)
    }

    /**
     * Сохранение параметров оповещений
     * @param queryMap параметры запроса
     */
    suspend fun saveConfig(queryMap: Map<String, String>) {
        notificationRepository.saveConfig(queryMap)
    }

    fun fetchCachedNotificationConfig(): Map<String, String> {
        // Any exception while fetching or parsing the cached JSON yields an empty map instead of
        // propagating.
        return try {
            val jsonConf = notificationRepository.fetchSaveNotificationConfig()
            debugLog(
                "fetchCachedNotificationConfig",
                "fetchCachedNotificationConfig: jsonConf = $jsonConf"
            )
            // Gson parses into a raw Map, which is then cast to Map<String, String> without
            // checking its values.
            gson.fromJson(jsonConf, Map::class.java) as Map<String, String>
        } catch (throwable: Throwable) {
            emptyMap()
        }
    }
}
