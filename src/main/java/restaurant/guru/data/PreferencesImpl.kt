/*
 * Keeps the app's local state in several private SharedPreferences files, one per area: city,
 * filters, debug switch, speed logs, cookies, country, user settings and chat. Most values go
 * through property delegates bound to one file and key. Model objects are turned into JSON with
 * Gson on save and parsed back on read. Clearing works per file, so clearing one file removes
 * every key stored in it. For example, removeUser also wipes the notification config, because both
 * live in the settings file.
 */
package restaurant.guru.data

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import restaurant.guru.data.model.FiltersApiModel
import restaurant.guru.data.model.UserProfileApiModel
import restaurant.guru.data.remoteDataSource.SpeedLogs

/**
 * Meant to be built by Hilt with the application context and a shared Gson instance.
 */
class PreferencesImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : Preferences {

    private companion object {
        const val CITY_PREFS_NAME = "City"

        const val FILTERS_PREF_NAME = "filters_prefs"
        const val DEBUG_PREFS_NAME = "DEBUG_PREFS_NAME"
        const val SPEED_LOG_PREF_NAME = "speed_log_prefs"
        const val SPEED_LOG_COIL_PREF_NAME = "SPEED_LOG_COIL_PREF_NAME"
        const val SP_COOKIE_STORE = "cookieStore"
        const val LOCATION_PREF_NAME = "LOCATION_PREFERENCES"
        const val SETTING_PREF_NAME = "settings"
        const val CHAT_PREFERENCE = "CHAT_PREFERENCE"

        const val CITY_DATA_PREF_KEY = "CITY_DATA_PREF_KEY"
        const val FILTERS_DATA_PREF_KEY = "FILTERS_DATA_PREF_KEY"
        const val PORT_PREF_KEY = "PORT_PREF_KEY"
        const val COUNTRY_KEY = "COUNTRY_KEY"
        const val USER_KEY = "USER_KEY"
        const val COIL_KEY = "COIL_KEY"
        const val CHAT_BASE_URL_KEY = "CHAT_BASE_URL_KEY"
        const val CHAT_IS_FIRST_MESSAGE_KEY = "CHAT_IS_FIRST_MESSAGE_KEY"
        const val CHAT_COOKIE_KEY = "CHAT_COOKIE_KEY"
        const val NOTIFICATION_CONFIG = "NOTIFICATION_CONFIG"
    }

    /**
     * All files are opened once, when the object is built, and kept for its lifetime.
     */
    private val restaurantPreferences =
        context.getSharedPreferences(CITY_PREFS_NAME, Context.MODE_PRIVATE)

    private val filtersPreferences =
        context.getSharedPreferences(FILTERS_PREF_NAME, Context.MODE_PRIVATE)

    private val debugPreferences =
        context.getSharedPreferences(DEBUG_PREFS_NAME, Context.MODE_PRIVATE)

    private val speedLogPreferences =
        context.getSharedPreferences(SPEED_LOG_PREF_NAME, Context.MODE_PRIVATE)

    private val speedLogCoilPreferences =
        context.getSharedPreferences(SPEED_LOG_COIL_PREF_NAME, Context.MODE_PRIVATE)

    private val cookiePreferences =
        context.getSharedPreferences(SP_COOKIE_STORE, Context.MODE_PRIVATE)

    private val locationPreferences =
        context.getSharedPreferences(LOCATION_PREF_NAME, Context.MODE_PRIVATE)

    private val settingPreferences =
        context.getSharedPreferences(SETTING_PREF_NAME, Context.MODE_PRIVATE)

    private val chatPreferences =
        context.getSharedPreferences(CHAT_PREFERENCE, Context.MODE_PRIVATE)

    private var city by PrefStringDelegate(
        preferences = restaurantPreferences,
        key = CITY_DATA_PREF_KEY,
        defaultValue = "",
        false,
    )

    private var filterPref by PrefStringDelegate(
        preferences = filtersPreferences,
        key = FILTERS_DATA_PREF_KEY,
        defaultValue = "",
        false,
    )

    // Debug switch; written synchronously.
    private var port by PrefBooleanDelegate(
        preferences = debugPreferences,
        key = PORT_PREF_KEY,
        defaultValue = false,
        true,
    )

    /**
     * The key reuses the file-name constant. The default is lenient JSON that Gson reads as a
     * SpeedLogs with time 0 and no logs.
     */
    private var speedLogs by PrefStringDelegate(
        preferences = speedLogPreferences,
        key = SPEED_LOG_PREF_NAME,
        defaultValue = "{time:0,logs:[]}",
        false,
    )

    /**
     * Reads -1 until updateCountry stores a real id.
     */
    private var country by PrefLongDelegate(
        preferences = locationPreferences,
        key = COUNTRY_KEY,
        defaultValue = -1,
        false,
    )

    private var user by PrefStringDelegate(
        preferences = settingPreferences,
        key = USER_KEY,
        defaultValue = "",
        false,
    )

    private var speedCoilLogs by PrefStringDelegate(
        preferences = speedLogCoilPreferences,
        key = COIL_KEY,
        defaultValue = "{time:0,logs:[]}",
        false,
    )

    /**
     * Uses the app.api.host system property with /chat_assistant appended. If that property is
     * unset, it falls back to a fixed host.
     */
    private var chatBaseUrl by PrefStringDelegate(
        preferences = chatPreferences,
        key = CHAT_BASE_URL_KEY,
        defaultValue = System.getProperty("app.api.host")?.let { "$it/chat_assistant" } ?: "https://search.dining-app.example/chat_assistant",
        false,
    )

    /**
     * Shares the settings file with user, so removeUser erases it as well.
     */
    private var notificationConfig by PrefStringDelegate(
        preferences = settingPreferences,
        key = NOTIFICATION_CONFIG,
        defaultValue = "",
        false,
    )

    override var chatCookie by PrefStringDelegate(
        preferences = chatPreferences,
        key = CHAT_COOKIE_KEY,
        defaultValue = "",
        false,
    )

    override fun putFilters(filters: FiltersApiModel) {
        filterPref = gson.toJson(filters)
    }

    /**
     * Parses the stored JSON on every read, so each call returns a fresh object.
     */
    override val filters: FiltersApiModel
        get() = gson.fromJson(filterPref, FiltersApiModel::class.java)

    override fun getSorting(): Map<String, Map<String, String>>? {
        // The safe call covers Gson returning null for the empty default, which happens before any
        // putFilters or after clearFilters.
        return gson.fromJson(filterPref, FiltersApiModel::class.java)?.sorting
    }

    override fun clearFilters() {
        // Clears the whole filters file, after which reads see the empty default again.
        filtersPreferences.edit().clear().apply()
    }

    override fun saveCityInPreferences(value: String) {
        city = value
    }

    override val cityFromPreferences: String?
        get() = city

    override fun isPort7772(): Boolean {
        return port
    }

    /**
     * Reads and then writes the flag, so two calls in a row return it to its first value.
     */
    override fun changePortBlocking() {
        port = !port
    }

    override fun saveSpeedLog(logs: SpeedLogs) {
        speedLogs = gson.toJson(logs)
    }

    override fun getSpeedLog(): SpeedLogs {
        return gson.fromJson(speedLogs, SpeedLogs::class.java)
    }

    override fun clearSpeedLogs() {
        // Clears the whole file. getSpeedLog has no fallback, so it depends on the delegate's
        // default being valid JSON.
        speedLogPreferences.edit().clear().apply()
    }

    override fun getAllCookies(): Map<String, *> {
        // Returns every entry in the cookie file, keyed by whatever names callers passed to
        // saveCookie.
        return cookiePreferences.all
    }

    override fun saveCookie(key: String, value: String) {
        // Saving under an existing key replaces the old value.
        cookiePreferences.edit {
            putString(key, value)
        }
    }

    override fun removeCookie(key: String) {
        cookiePreferences.edit {
            remove(key)
        }
    }

    override fun removeAllCookie() {
        cookiePreferences.edit {
            clear()
        }
    }

    override fun updateCountry(countryId: Long) {
        country = countryId
    }

    override val countryId: Long
        get() = country

    override fun saveUser(userApi: UserProfileApiModel) {
        user = gson.toJson(userApi)
    }

    override fun getUser(): UserProfileApiModel? {
        // An unparsable stored value yields null instead of throwing. The empty default also gives
        // null, because Gson returns null for empty input.
        return kotlin.runCatching {
            gson.fromJson(user, UserProfileApiModel::class.java)
        }.getOrNull()
    }

    override fun removeUser() {
        // Both clears use commit, so they are on disk before the method returns. The settings
        // clear also drops the notification config.
        settingPreferences.edit(commit = true) {
            clear()
        }

        cookiePreferences.edit(commit = true) {
            clear()
        }
    }

    override fun saveCoilSpeedLog(logs: SpeedLogs) {
        speedCoilLogs = gson.toJson(logs)
    }

    override fun getCoilSpeedLog(): SpeedLogs {
        // If parsing fails, the result is an empty log with time 0.
        return kotlin.runCatching {
            gson.fromJson(speedCoilLogs, SpeedLogs::class.java)
        }.getOrElse { SpeedLogs(0L, emptyList()) }
    }

    override fun clearCoilSpeedLogs() {
        // Removes only the coil key, unlike clearSpeedLogs, which empties its whole file.
        speedLogCoilPreferences.edit {
            remove(COIL_KEY)
        }
    }

    override fun saveChatBaseUrl(url: String) {
        chatBaseUrl = url
    }

    override fun fetchChatBaseUrl(): String? {
        return chatBaseUrl
    }

    override fun saveNotificationConfig(value: String) {
        notificationConfig = value
    }

    override fun fetchNotificationConfig(): String? {
        return notificationConfig
    }

}
