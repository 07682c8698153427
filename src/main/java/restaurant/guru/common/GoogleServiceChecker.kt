/*
 * Declares a single yes/no check; it holds no logic.
 */
package restaurant.guru.common

interface GoogleServiceChecker {
    fun isGmsAvailable(): Boolean
}
