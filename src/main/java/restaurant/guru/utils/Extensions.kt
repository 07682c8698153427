/*
 * General helpers for maps, lists, number formatting and typed Bundle reads.
 */
package restaurant.guru.utils

import android.os.Build
import android.os.Bundle
import java.io.Serializable

private val dotZeroRegex = "\\d+\\.0$".toRegex()
private val removeRegex = "\\.0$".toRegex()

/**
 * When several keys share a value, the key iterated last wins, so the result can hold fewer
 * entries.
 */
fun <K, V> Map<K, V>.reversed(): HashMap<V, K> {
    val map = HashMap<V, K>()

    for (entry in this.entries) {
        map[entry.value] = entry.key
    }

    return map
}

/**
 * Returns the first matching index, or null for an empty list or no match.
 */
inline fun <T> List<T>.indexOrNull(predicate: (T) -> Boolean): Int? {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return null
}

fun Float.toStringNumber(): String {
    val string = this.toString()
    // Strips a trailing ".0" only from plain decimals: 3.0f becomes "3", 3.5f stays "3.5", and
    // exponent forms like "1.0E10" stay unchanged.
    if (dotZeroRegex.matches(string)) {
        return string.replace(removeRegex, "")
    }
    return string
}

fun String.isStartHttps(): Boolean = startsWith("https")

/**
 * The reified cast fails when the key is missing or holds another type. API 33 and later use the
 * class-taking overload.
 */
inline fun <reified T : Serializable> Bundle.getSerializableType(key: String): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, Serializable::class.java) as T
    else
        getSerializable(key) as T

/**
 * Returns null for a missing key, but a value of another type still fails the cast.
 */
inline fun <reified T : Serializable> Bundle.getNullableSerializableType(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, Serializable::class.java) as T?
    else
        getSerializable(key) as T?

fun Boolean.toInt(): Int = if (this) 1 else 0
