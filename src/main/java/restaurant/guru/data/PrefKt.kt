/*
 * Chooses the typed SharedPreferences delegate that matches the reified type T, so a property can
 * be declared with one generic call instead of naming a delegate class.
 */
package restaurant.guru.data

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/**
 * key is non-null here, so the delegates' fallback to the property name never applies on this
 * path.
 */
inline fun <reified T : Any> SharedPreferences.pref(
    key: String,
    defaultValue: T,
    sync: Boolean = false
): ReadWriteProperty<Any?, T> {

    // Dispatch is on the exact class: pref("k", 3) selects PrefIntDelegate, while a Double reaches
    // else and throws IllegalArgumentException.
    val delegate = when(T::class) {
        // String passes the sync argument through, like the other types.
        String::class -> PrefStringDelegate(
            preferences = this,
            key = key,
            defaultValue = defaultValue as String,
            sync = sync
        )
        Int::class -> PrefIntDelegate(
            preferences = this,
            key = key,
            defaultValue = defaultValue as Int,
            sync = sync
        )
        Float::class -> PrefFloatDelegate(
            preferences = this,
            key = key,
            defaultValue = defaultValue as Float,
            sync = sync
        )
        Boolean::class -> PrefBooleanDelegate(
            preferences = this,
            key = key,
            defaultValue = defaultValue as Boolean,
            sync = sync
        )
        Long::class -> PrefLongDelegate(
            preferences = this,
            key = key,
            defaultValue = defaultValue as Long,
            sync = sync
        )
        else -> throw IllegalArgumentException("Unsupported type ${T::class}")
    }

    return delegate as ReadWriteProperty<Any?, T>
}
