/*
 * Contract for the app's persisted key-value state, covering cookies, the user profile, location,
 * filters, sorting, chat settings and two speed-log stores, each of which saves, reads and clears
 * on its own.
 */
package restaurant.guru.data

import restaurant.guru.data.model.FiltersApiModel
import restaurant.guru.data.model.UserProfileApiModel
import restaurant.guru.data.remoteDataSource.SpeedLogs

interface Preferences {

    /**
     * Values are star-projected, so a caller must cast each cookie value before using it.
     */
    fun getAllCookies(): Map<String, *>?

    var chatCookie: String?

    fun saveCookie(key: String, value: String)

    fun removeCookie(key: String)

    fun removeAllCookie()

    fun removeUser()

    fun saveUser(userApi: UserProfileApiModel)

    fun getUser(): UserProfileApiModel?

    fun updateCountry(countryId: Long)

    /**
     * Read-only through this interface; updateCountry is the declared way to change it.
     */
    val countryId: Long

    fun saveSpeedLog(logs: SpeedLogs)

    fun getSpeedLog(): SpeedLogs

    fun clearSpeedLogs()

    fun saveCoilSpeedLog(logs: SpeedLogs)

    fun getCoilSpeedLog(): SpeedLogs

    fun clearCoilSpeedLogs()

    fun fetchNotificationConfig(): String?

    fun saveNotificationConfig(value: String)

    fun getSorting(): Map<String, Map<String, String>>?

    val filters: FiltersApiModel

    fun putFilters(filters: FiltersApiModel)

    /**
     * Clearing leaves nothing for filters to read until putFilters is called again.
     */
    fun clearFilters()

    fun saveCityInPreferences(value: String)

    val cityFromPreferences: String?

    fun saveChatBaseUrl(url: String)

    fun fetchChatBaseUrl(): String?

    fun changePortBlocking()

    fun isPort7772(): Boolean
}
