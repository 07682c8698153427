/*
 * Supplies the device's current date and time as text, for injection.
 */
package restaurant.guru.utils.dateTime

interface DeviceDateTimeProvider {

    fun dateTime(): String

}
