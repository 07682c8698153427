/*
 * Wraps app content in MaterialTheme with a light or dark color scheme picked by darkTheme, and
 * supplies Dimensions and TypographyLocal through static composition locals that callers read with
 * MaterialTheme.dimens and the top-level typography getter. Outside edit mode, a SideEffect paints
 * the hosting Activity's status bar in the scheme's primary color. Dimensions come from the screen
 * width in dp.
 */
package restaurant.guru.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = LightsWhite,
    secondary = DarkGrey,

    surface = LightsWhite,
    background = LightsWhite,
    onSurface = LightsWhite,

    tertiary = DarkGrey,
)

private val LightColorScheme = lightColorScheme(
    primary = LightsWhite,
    secondary = DarkGrey,

    surface = LightsWhite,
    background = LightsWhite,
    onSurface = LightsWhite,

    tertiary = DarkGrey,
)

/**
 * Readers outside AppTheme get these DEFAULT values; a static local makes reads cheap but
 * recomposes the whole provided subtree when its value changes.
 */
private val LocalDimensions = staticCompositionLocalOf { Dimensions.DEFAULT }
private val LocalTypography = staticCompositionLocalOf { TypographyLocal.DEFAULT }

val MaterialTheme.dimens: Dimensions
    @Composable @ReadOnlyComposable get() = LocalDimensions.current

val typography: TypographyLocal
    @Composable @ReadOnlyComposable get() = LocalTypography.current

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Currently unused
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipping layout previews keeps the Activity cast and window access below out of edit-mode
    // rendering.
    if (!view.isInEditMode) {
        SideEffect {
            // The view's context must be an Activity itself, or this cast throws
            // ClassCastException.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // Requests dark status-bar icons in both dark and light themes.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    // Dimensions are picked once from the first configuration and kept afterwards
    val currentDimensions = getDimensions()
    // getDimensions still runs on every recomposition, but its result is ignored after the first.
    val dimensions = remember { currentDimensions }

    CompositionLocalProvider(
        LocalTypography provides TypographyLocal.DEFAULT,
    ) {
        CompositionLocalProvider(
            LocalDimensions provides dimensions
        ) {
            MaterialTheme(
                colorScheme = colorScheme,
                content = content
            )
        }
    }
}

@Composable
private fun getDimensions(): Dimensions {
    val width = LocalConfiguration.current.screenWidthDp

    // For example, a width of 360 gives DEFAULT, 200 gives Sw160Dimensions, and 600, or any width
    // below 120, falls to Sw640Dimensions.
    return when (width) {
        120 -> Sw120Dimensions
        in 121..239 -> Sw160Dimensions
        240 -> Sw240Dimensions
        in 241..320 -> Sw320Dimensions
        in 321..480 -> Dimensions.DEFAULT
        else -> Sw640Dimensions
    }
}
