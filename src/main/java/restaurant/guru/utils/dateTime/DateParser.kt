/*
 * Converts server timestamp strings, all read with one shared server pattern, into a year, a
 * "month day, year" text or a "day month, year" text. When parsing fails, the year comes back
 * empty and the other two return the input unchanged.
 */
package restaurant.guru.utils.dateTime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DateParser @Inject constructor() {

    /**
     * Each format is built on first use and takes month names from the device's default locale.
     */
    private val serverFormat by lazy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()) }
    private val humanFormat by lazy { SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()) }
    private val monthYearFormat by lazy { SimpleDateFormat("d MMMM, yyyy", Locale.getDefault()) }

    fun getYearFromDateServerFormat(date: String): String {
        return runCatching {
            val calendar = Calendar.getInstance()
            calendar.time = serverFormat.parse(date)
            calendar.get(Calendar.YEAR).toString()
        }.getOrDefault("")
    }

    fun parseDate(date: String): String {
        return runCatching {
            humanFormat.format(serverFormat.parse(date))
        }.getOrDefault(date)
    }

    fun parseToMonthYEar(date: String): String {
        return runCatching {
            monthYearFormat.format(serverFormat.parse(date))
        }.getOrDefault(date)
    }

}
