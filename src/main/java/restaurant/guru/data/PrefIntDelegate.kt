/*
 * Int counterpart of the other preference delegates: each get reads the stored Int, or
 * defaultValue when the key is absent, and each set writes it.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Provide the ability to store [Int] values in shared preferences
 */
class PrefIntDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: Int,
    private val sync: Boolean
) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return preferences.getInt(key ?: property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Each set opens a fresh editor, so every assignment is its own write; sync picks commit
        // over apply.
        with(preferences.edit()) {
            putInt(key ?: property.name, value)
            if (sync) {
                commit()
            } else {
                apply()
            }
        }
    }
}
