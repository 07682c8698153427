package restaurant.guru.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB; the leading FF alpha makes every color in this file fully opaque,
 * except color0, which is all zero (transparent).
 */
val color0 = Color(0x00000000)

val Color203 = Color(0xFF8C0233)

val Color206 = Color(0xFFCA1D2D)

val color204 = Color(0xFF2C746B)

val color207 = Color(0xFFB9F1EA)

val Color208 = Color(0xFFEEEEEE)

val LightsWhite = Color(0xFFFFFFFF)
val Grey_F1 = Color(0xFFF1F1F1)
val LightsGrey = Color(0xFFD3D3D3)
val grey83 = Color(0xFFD4D4D4)

val Grey_D5 = Color(0xFFD5D5D5)
val Grey = Color(0xFF9B9B9B)
/**
 * At 0x7D per channel this is darker than Grey at 0x9B, so choose by value, not name.
 */
val GreyLight = Color(0xFF7D7D7D)
val Grey_99 = Color(0xFF999999)
val zambezi = Color(0xFF5C5C5C)
val blackPanther = Color(0xFF434343)

val Grey_65 = Color(0xFF656565)

val grey_75 = Color(0xFF757575)
val grey_54 = Color(0xFF545454)
val grey_34 = Color(0xFF343434)

val stormGray = Color(0xFF777180)
val Aluminium = Color(0xFF868789)

val HawkesBlue = Color(0xFFDCDEE2)
val DarkGrey = Color(0xFF272727)
val Red = Color(0xFFBF1C1C)
val venetianRed = Color(0xFFBF002B)

val Fb_Rating = Color(0xFF5A91FC)
val G_Rating = Color(0xFF637DBC)

val darkGreen = Color(0xFF558522)
val greenRippleColor = Color(0xFF409086)
val RatingStarColor = Color(0xFFF6A23F)
val promoColor = Color(0xFFFFED4A)
val promoBGColor = Color(0xFFFFFFE8)

val newColor = Color(0xFF33DF18)
val greenColor = Color(0xFF117311)
val radiusColor = Color(0xFF228D11)

val whiteSmoke = Color(0xFFF6F6F6)
/**
 * Several names echo their channel bytes, for example f9 is 0xF9 in red, green and blue.
 */
val f9 = Color(0xFFF9F9F9)
val dimGray = Color(0xFF6A6A6A)

val gainsboro = Color(0xFFDDDDDD)
val gray87 = Color(0xFFDEDEDE)
val gray91 = Color(0xFFE8E8E8)

val brilliant = Color(0xFF0098A6)

val ratingHighColor = Color(0xFFA5DCA4)
val ratingMidColor = Color(0xFFEEF49E)

/**
 * Pink at hue 340 and 45% lightness.
 */
val pink45 = Color(0xFFE6004D)
/**
 * Pure reds whose red byte is the suffix.
 */
val redF2 = Color(0xFFF20000)
val red_d9 = Color(0xFFD90000)
