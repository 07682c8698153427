/*
 * Declares font families that map weights to bundled font resources, plus TextStyle extension
 * getters that return a copy with a fixed numeric weight. In robotoFontFamily, the ExtraBold, Bold
 * and SemiBold weights all load the same bold file.
 */
package restaurant.guru.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import restaurant.guru.R

val robotoFontFamily = FontFamily(
    Font(R.font.font_roboto_bold, FontWeight.ExtraBold),
    Font(R.font.font_roboto_bold, FontWeight.Bold),
    Font(R.font.font_roboto_bold, FontWeight.SemiBold),
    Font(R.font.font_roboto_medium, FontWeight.Medium),
    Font(R.font.font_roboto_regular, FontWeight.Normal),
    Font(R.font.font_roboto_light, FontWeight.Light),
)

/**
 * Only Bold, ExtraBold and Normal are declared, so other weights fall back to the closest match.
 */
val akrobatFontFamily = FontFamily(
    Font(R.font.akrobat_bold, FontWeight.ExtraBold),
    Font(R.font.akrobat_bold, FontWeight.Bold),
    Font(R.font.akrobat_regular, FontWeight.Normal)
)

val robotoItalicFontFamily = FontFamily(
    Font(R.font.roboto_italic_medium, FontWeight.Medium),
    Font(R.font.roboto_italic, FontWeight.Normal)
)

/**
 * Each getter returns a new TextStyle through copy and leaves the receiver unchanged; 800 equals
 * FontWeight.ExtraBold, and so on down the list.
 */
val TextStyle.extraBold: TextStyle get() = copy(fontWeight = FontWeight(800))
val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight(700))
val TextStyle.semiBold: TextStyle get() = copy(fontWeight = FontWeight(600))
val TextStyle.medium: TextStyle get() = copy(fontWeight = FontWeight(500))
val TextStyle.regular: TextStyle get() = copy(fontWeight = FontWeight(400))
/**
 * None of the families above declares weight 200, so the rendered face depends on fallback.
 */
val TextStyle.extraLight get() = copy(fontWeight = FontWeight(200))
