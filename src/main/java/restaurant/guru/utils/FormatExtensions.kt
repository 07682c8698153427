/*
 * Formats distances and integers as display strings, and converts Android Spanned text into a
 * Compose AnnotatedString. The first formatDistance overload chooses meters or kilometers and can
 * append a unit label from ResourceProvider. The second overload returns only the number for yard,
 * meter or kilometer display. Both overloads use the same rule for showing one decimal.
 */
package restaurant.guru.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import restaurant.guru.R
import restaurant.guru.utils.resources.ResourceProvider

const val DECIMAL_FORMAT = "###,###,###"

fun Double.formatDistance(
    resourceProvider: ResourceProvider,
    withMeters: Boolean = true,
    withMetrics: Boolean = true,
    fixedWidth: Boolean = false,
): String {
    // Meters are used only below 1000 and only when withMeters is set, so 850.7 gives 850 m and
    // 1250 gives 1.25 km.
    val isMeter = withMeters && this < 1000
    val value = if (isMeter) this.toInt().toDouble() else this / 1000
    // In fixed width, values under 100 always keep one decimal (50 m gives "50.0") and larger
    // values drop the fraction. Otherwise a decimal appears only when the fraction exceeds 0.09,
    // so 2.05 gives "2" and 2.1 gives "2.1".
    val fValue =
        if (fixedWidth) (if (value < 100)
            String.format(Locale.US, "%.1f", value) else value.toInt().toString())
        else (if (value % 1 > 0.09)
            String.format(Locale.US, "%.1f", value) else value.toInt().toString())

    if (withMetrics)
        // Returns early as "<number> <unit>"; without withMetrics only the number is returned.
        resourceProvider.getString(if (isMeter) R.string.meter else R.string.kilometer)
            .let { metric -> return String.format("%1\$s %2\$s", fValue, metric) }

    return fValue
}

fun Double.formatDistance(
    isYard: Boolean,
    isMeters: Boolean,
    fixedWidth: Boolean = false
): String {
    // Yard values are only rounded to a whole number, with no unit switch at 1000.
    if (isYard)
        return this.roundToInt().toString()

    // The result carries no unit: with isMeters set, 1500 gives "2" and 999 gives "999".
    val value = if (this < 1000) this else this / 1000

    if (isMeters)
        return value.roundToInt().toString()

    // Same decimal rule as the overload above.
    return if (fixedWidth)
        (if (value < 100)
            String.format(Locale.US, "%.1f", value) else value.toInt().toString())
    else (if (value % 1 > 0.09)
        String.format(Locale.US, "%.1f", value) else value.toInt().toString())
}

fun Int.formatValue(formatString: String = DECIMAL_FORMAT): String {
    // A new formatter is built on each call and groups digits in threes using the French grouping
    // separator instead of a comma.
    val decPrice = DecimalFormat(
        formatString,
        DecimalFormatSymbols(Locale.FRENCH)
    )
    return decPrice.format(this)
}

/**
 * Copies the plain text first, then adds a style for each known span over the same start and end
 * offsets.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()

    builder.append(this.toString())
    // Any::class collects every span. Span types not handled below, and StyleSpan styles other
    // than these three, are skipped.
    getSpans(0, length, Any::class.java).forEach {

        val start = getSpanStart(it)
        val end = getSpanEnd(it)

        // URLSpan becomes a string annotation tagged "URL" rather than a visible style, so link
        // handling has to read that tag.
        when (it) {
            is StyleSpan -> when (it.style) {
                Typeface.BOLD -> builder.addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                    start,
                    end,
                )
                Typeface.ITALIC -> builder.addStyle(
                    SpanStyle(
                        fontStyle = FontStyle.Italic,
                    ),
                    start,
                    end,
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start,
                    end,
                )
            }
            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end,
            )
            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = Color(it.foregroundColor)),
                start,
                end,
            )
            is URLSpan -> builder.addStringAnnotation("URL", it.url, start, end)
        }
    }

    return builder.toAnnotatedString()
}
