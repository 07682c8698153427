/*
 * Formats the device clock's current moment on each call as "yyyy-MM-dd HH:mm:ss", using 24-hour
 * hours and the default locale and time zone.
 */
package restaurant.guru.utils.dateTime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DeviceDateTimeProviderImpl @Inject constructor() : DeviceDateTimeProvider {

    private val simpleFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun dateTime(): String {
        val now = Calendar.getInstance().time
        return simpleFormatter.format(now)
    }

}
