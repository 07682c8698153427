/*
 * Stores a Float property in SharedPreferences under key, or under the property's name when key is
 * null.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provide the ability to store [Float] values in shared preferences
 */
class PrefFloatDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Float,
    private val sync: Boolean
) : ReadWriteProperty<Any?, Float> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return preferences.getFloat(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        with(preferences.edit()) {
            putFloat(key ?: property.name, value)
            // commit writes on the calling thread, while apply queues the write and returns at
            // once; later reads see the new value immediately either way.
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }
}
