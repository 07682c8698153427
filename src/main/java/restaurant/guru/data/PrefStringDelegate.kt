/*
 * Delegate for a nullable String preference; unlike the other delegates, its value type is
 * String?, so null can be assigned and read back.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provide the ability to store [String] values in shared preferences
 */
class PrefStringDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: String?,
    private val sync: Boolean
) : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences.getString(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        with(preferences.edit()) {
            // Putting null removes the entry from the editor, so the next get returns defaultValue
            // instead of null.
            putString(key ?: property.name, value)
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }
}
