package restaurant.guru.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB; the leading FF alpha makes every color in this file fully opaque.
 */
val Color203 = Color(0xFF8C0233)

val Color206 = Color(0xFFCA1D2D)

val Color204 = Color(0xFF2C746B)

val Color207 = Color(0xFFB9F1EA)

val Color208 = Color(0xFFEEEEEE)

val LightsWhite = Color(0xFFFFFFFF)
val Grey_F1 = Color(0xFFF1F1F1)
val LightsGrey = Color(0xFFD3D3D3)
val Grey83 = Color(0xFFD4D4D4)

val Grey_D5 = Color(0xFFD5D5D5)
val Grey = Color(0xFF9B9B9B)
/**
 * At 0x7D per channel this is darker than Grey at 0x9B, so choose by value, not name.
 */
val GreyLight = Color(0xFF7D7D7D)
val Grey_99 = Color(0xFF999999)
val Zambezi = Color(0xFF5C5C5C)
val BlackPanther = Color(0xFF434343)

val Grey_65 = Color(0xFF656565)

val Grey_75 = Color(0xFF757575)
val Grey_54 = Color(0xFF545454)
val Grey_34 = Color(0xFF343434)

val StormGray = Color(0xFF777180)
val Aluminium = Color(0xFF868789)

val HawkesBlue = Color(0xFFDCDEE2)
val DarkGrey = Color(0xFF272727)
val Red = Color(0xFFBF1C1C)
val VenetianRed = Color(0xFFBF002B)

val Fb_Rating = Color(0xFF5A91FC)
val G_Rating = Color(0xFF637DBC)

val DarkGreen = Color(0xFF558522)
val GreenRippleColor = Color(0xFF409086)
val RatingStarColor = Color(0xFFF6A23F)
val PromoColor = Color(0xFFFFED4A)
val PromoBGColor = Color(0xFFFFFFE8)

val NewColor = Color(0xFF33DF18)
val GreenColor = Color(0xFF117311)
val RadiusColor = Color(0xFF228D11)

val WhiteSmoke = Color(0xFFF6F6F6)
/**
 * Several names echo their channel bytes, for example f9 is 0xF9 in red, green and blue.
 */
val f9 = Color(0xFFF9F9F9)
val DimGray = Color(0xFF6A6A6A)

val Gainsboro = Color(0xFFDDDDDD)
val Gray87 = Color(0xFFDEDEDE)
val Gray91 = Color(0xFFE8E8E8)

val Brilliant = Color(0xFF0098A6)

val RatingHighColor = Color(0xFFA5DCA4)
val RatingMidColor = Color(0xFFEEF49E)
