/*
 * Reads and writes a Long property through SharedPreferences, keyed by key or else by the property
 * name.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provide the ability to store [Long] values in shared preferences
 */
class PrefLongDelegate(
    private val preferences: SharedPreferences,
    private val key: String? = null,
    private val defaultValue: Long = -1L,
    private val sync: Boolean
) : ReadWriteProperty<Any?, Long> {
    /**
     * When the entry is missing, defaultValue is returned; it is -1L if the caller omits it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return preferences.getLong(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        with(preferences.edit()) {
            putLong(key ?: property.name, value)
            // With sync true, the setter blocks until the write lands.
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }
}
