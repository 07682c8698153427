/*
 * Backs a Boolean property with one SharedPreferences entry that is read on every get and written
 * on every set, so the delegate caches no value.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provide the ability to store [Boolean] values in shared preferences
 */
class PrefBooleanDelegate(
    private val preferences: SharedPreferences,
    private val key: String? = null,
    private val defaultValue: Boolean = false,
    private val sync: Boolean
) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // A null key falls back to the property name, and a missing entry yields defaultValue,
        // which is false unless given.
        return preferences.getBoolean(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        with(preferences.edit()) {
            putBoolean(key ?: property.name, value)
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }
}
