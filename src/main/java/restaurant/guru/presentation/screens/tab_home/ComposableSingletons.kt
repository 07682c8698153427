package restaurant.guru.presentation.screens.tab_home

import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.tab_home.compose.HomePreviewWidget

/**
 * Holds the lambda once, so every caller shares one instance.
 */
object ComposableSingletonsHomeScreenNewKt {
    // Shows the home preview widget with its default arguments.
    internal val lambda_1: @Composable () -> Unit = {
        HomePreviewWidget()
    }
}
