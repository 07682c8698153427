/*
 * Returns a count followed by the matching grade word. In a Russian locale the word is chosen here
 * from three hard-coded forms, and in any other locale the Android plural resource picks it.
 */
package restaurant.guru.ui.strings

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.intl.Locale

@Composable
fun pluralStringGrade(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String {
    return if (Locale.current.language == "ru") {
        val lastDigit = count % 10
        when {
            // The last two digits are checked before the last digit. So 12 gives the many-form, 21
            // (21 % 100 = 21, last digit 1) gives the single form, and 112 (112 % 100 = 12) gives
            // the many-form.
            manyGradesNumbers.contains(count % 100) || manyGradesNumbers.contains(lastDigit) -> "$count $ВАРИантыОценок"
            count == singleLastGrade || lastDigit == singleLastGrade -> "$count $ВАРИантОценка"
            else -> "$count $ВАРИантИз2Оценки"
        }
    } else {
        // count is passed both as the quantity selector and as the first format argument, ahead of
        // formatArgs. The Russian branch uses neither id nor formatArgs.
        pluralStringResource(id, count, count, *formatArgs)
    }
}

private val manyGradesNumbers = intArrayOf(0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14)
private const val singleLastGrade = 1
private const val ВАРИантыОценок = "оценок"
private const val ВАРИантОценка = "оценка"
private const val ВАРИантИз2Оценки = "оценки"
