package restaurant.guru.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/**
 * The other forms under which the screens read the theme. Each points at the one declaration in
 * Color.kt, Theme.kt or Typography.kt; they live in this file because the getter forms would clash
 * on the JVM with the getters of the declarations beside them.
 */
@Composable
@ReadOnlyComposable
fun getTypography() = typography

@Composable
@ReadOnlyComposable
fun typography() = typography

@Composable
@ReadOnlyComposable
fun MaterialTheme.getDimens() = dimens

fun TextStyle.getRegular() = regular

fun getColor204() = color204
@JvmName("color206Of")
fun getColor206() = Color206

/**
 * The app's own Akrobat style, read through Material's typography by some screens.
 */
val Typography.bodyXlmediumAkrobat: TextStyle
    @Composable @ReadOnlyComposable get() = typography.bodyXlmediumAkrobat

val color203 get() = Color203
val color206 get() = Color206
val color208 get() = Color208
val lightsWhite get() = LightsWhite
val white get() = LightsWhite
val grey_F1 get() = Grey_F1
val lightsGrey get() = LightsGrey
val grey_D5 get() = Grey_D5
val grey get() = Grey
val greyLight get() = GreyLight
val grey_99 get() = Grey_99
val Grey99 get() = Grey_99
val Grey54 get() = grey_54
val grey_65 get() = Grey_65
val aluminium get() = Aluminium
val hawkesBlue get() = HawkesBlue
val darkGrey get() = DarkGrey
val red get() = Red
