/*
 * Writes a debug message through Timber under the given tag.
 */
package restaurant.guru.utils.log

import timber.log.Timber

fun debugLog(tag: String, message: String) {
    Timber.tag(tag).d(message)
}
