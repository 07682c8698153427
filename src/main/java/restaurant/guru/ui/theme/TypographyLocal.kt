/*
 * Defines a fixed set of named Compose text styles and one ready-made instance of them. Each style
 * is a TextStyle given a size, a font family value declared elsewhere in this package and usually
 * a line height. Its weight is set either by a suffix property such as bold or medium, or by an
 * explicit fontWeight. Two more styles are not stored but are computed on each read by copying a
 * stored one, so they follow whatever the instance holds. Every property is a val holding an
 * immutable TextStyle, so an instance never changes once built.
 */
package restaurant.guru.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * As a data class, its equals, hashCode, toString and copy cover only the constructor properties.
 * titleMmediumRoboto and bodySnormalReadex live in the body, so they take no part in those. Still,
 * a copy that replaces bodyMmediumRoboto or bodySnormalRoboto changes what those two getters
 * return. Each getter call builds a new TextStyle through copy. Field names do not always match
 * the values in DEFAULT: bodyMmediumRoboto is 13sp while bodySmediumRoboto is 15sp. Choose a style
 * by the size and weight it gets in DEFAULT, not by the letter in its name.
 */
data class TypographyLocal(
    val titleAkrobatH1: TextStyle,
    val titleAkrobatH2: TextStyle,
    val titleAkrobatH3: TextStyle,
    val titleAkrobatH4: TextStyle,
    val titleAkrobatH5: TextStyle,
    val bodyLnormalRoboto: TextStyle,
    val bodyMnormalRoboto: TextStyle,
    val bodySnormalRoboto: TextStyle,
    val bodyMboldRoboto: TextStyle,
    val bodyXsboldRoboto: TextStyle,
    val bodyXsRegularRoboto: TextStyle,
    val bodyLmediumRoboto: TextStyle,
    val bodySmediumRoboto: TextStyle,
    val bodyMmediumRoboto: TextStyle,
    val bodyMmediumAkrobat: TextStyle,
    val bodyXlmediumAkrobat: TextStyle,
    val bodySnormalAkrobat: TextStyle,
    val bodySnormalItalic: TextStyle,
    val titleItalicH1: TextStyle,
    val titleItalicH1Medium: TextStyle,
    val button: TextStyle,
    val someStyle12spWeight500: TextStyle,
    val robotoMedium13sp: TextStyle,
    val robotoMedium10sp: TextStyle,
    val robotoSemiBold16sp: TextStyle,
    val robotoNormal12sp: TextStyle,
    val robotoMedium12sp: TextStyle,
    val robotoNormal14sp: TextStyle,
    val robotoNormal15sp: TextStyle,
    val robotoNormal16sp: TextStyle,
    val robotoNormal11sp: TextStyle,
    val robotoNormal10sp: TextStyle

    ) {

    /**
     * Material's title-medium size in Roboto Medium, built from bodyMmediumRoboto rather than
     * added as a field (see DEFAULT).
     */
    val titleMmediumRoboto: TextStyle
        get() = bodyMmediumRoboto.copy(fontSize = 16.sp, lineHeight = 24.sp)

    /**
     * The app ships no Readex font, so this is bodySnormalRoboto in the platform's default family.
     */
    val bodySnormalReadex: TextStyle
        get() = bodySnormalRoboto.copy(fontFamily = FontFamily.Default)

    /**
     * The companion holds the shared instance, so DEFAULT is built once and every reader of it
     * gets the same object.
     */
    companion object {
        // Line height is left unspecified on someStyle12spWeight500 and on every style named by
        // font, weight and sp, so Compose uses the font's own metrics there. Where it is set, the
        // ratio varies. bodyXsboldRoboto puts 10sp text in a 22sp line, while button puts 15sp
        // text in a 15sp line, so wrapped button text gets no extra leading. letterSpacing is set
        // only on the five titleAkrobat styles (0sp) and on button (0.21sp). titleItalicH1 and
        // titleItalicH1Medium share 30sp/36sp and the italic family, and differ only in their
        // suffix. The titleMmediumRoboto getter turns this 13sp/17sp bodyMmediumRoboto into
        // 16sp/24sp.
        val DEFAULT = TypographyLocal(

            titleAkrobatH1 = TextStyle(
                fontSize = 27.sp,
                fontFamily = akrobatFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 33.sp
            ).extraBold,

            titleAkrobatH2 = TextStyle(
                fontSize = 26.sp,
                fontFamily = akrobatFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 32.sp
            ).bold,

            titleAkrobatH3 = TextStyle(
                fontSize = 24.sp,
                fontFamily = akrobatFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 29.sp
            ).bold,

            titleAkrobatH4 = TextStyle(
                fontSize = 22.sp,
                fontFamily = akrobatFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 27.sp
            ).bold,

            titleAkrobatH5 = TextStyle(
                fontSize = 20.sp,
                fontFamily = akrobatFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 26.sp
            ).bold,

            bodyLnormalRoboto = TextStyle(
                fontSize = 17.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 27.sp
            ).regular,

            bodyMnormalRoboto = TextStyle(
                fontSize = 15.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            ).regular,

            bodySnormalRoboto = TextStyle(
                fontSize = 13.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            ).regular,

            bodyMboldRoboto = TextStyle(
                fontSize = 15.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 24.sp
            ).bold,

            bodyXsboldRoboto = TextStyle(
                fontSize = 10.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 22.sp
            ).bold,

            bodyXsRegularRoboto = TextStyle(
                fontSize = 10.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 12.sp
            ).regular,

            bodyLmediumRoboto = TextStyle(
                fontSize = 17.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            ).medium,

            bodySmediumRoboto = TextStyle(
                fontSize = 15.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 24.sp
            ).medium,

            bodyMmediumRoboto = TextStyle(
                fontSize = 13.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            ).medium,

            bodyMmediumAkrobat = TextStyle(
                fontSize = 12.sp,
                fontFamily = akrobatFontFamily,
                lineHeight = 14.sp
            ).medium,

            bodyXlmediumAkrobat = TextStyle(
                fontSize = 20.sp,
                fontFamily = akrobatFontFamily,
                lineHeight = 26.sp
            ).medium,

            bodySnormalAkrobat = TextStyle(
                fontSize = 13.sp,
                fontFamily = akrobatFontFamily,
                lineHeight = 20.sp
            ).regular,

            bodySnormalItalic = TextStyle(
                fontSize = 15.sp,
                fontFamily = robotoItalicFontFamily,
                lineHeight = 22.sp
            ).regular,

            titleItalicH1 = TextStyle(
                fontSize = 30.sp,
                fontFamily = robotoItalicFontFamily,
                lineHeight = 36.sp
            ).regular,

            titleItalicH1Medium = TextStyle(
                fontSize = 30.sp,
                fontFamily = robotoItalicFontFamily,
                lineHeight = 36.sp
            ).medium,

            button = TextStyle(
                fontSize = 15.sp,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.21.sp,
                lineHeight = 15.sp
            ).medium,

            someStyle12spWeight500 = TextStyle(
                fontSize = 12.sp,
                fontFamily = robotoFontFamily
            ).medium,

            robotoMedium13sp = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),

            robotoMedium10sp = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),

            robotoSemiBold16sp = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = robotoFontFamily
            ),

            robotoNormal12sp = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),

            robotoMedium12sp = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),

            robotoNormal14sp = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),

            robotoNormal15sp = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),

            robotoNormal16sp = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),

            robotoNormal11sp = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),

            robotoNormal10sp = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            )
        )
    }
}
