/*
 * Holds one shared composable lambda that shows a title string as underlined dark grey text at
 * 15sp.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.typography

internal object ComposableSingletonsProfileRestaurantReviewPreviewKt1 {
    // Animated content showing the underlined title.
    val lambda1: @Composable AnimatedContentScope.(String) -> Unit = { title ->
        Text(
            color = darkGrey,
            style = typography.robotoNormal15sp,
            textDecoration = TextDecoration.Underline,
            text = title
        )
    }
}
