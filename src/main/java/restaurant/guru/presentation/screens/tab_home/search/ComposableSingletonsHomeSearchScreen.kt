package restaurant.guru.presentation.screens.tab_home.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import restaurant.guru.ui.spacer.BottomImeSpacer

/**
 * Holding the lambda in an object creates it once, so every render reuses the same instance.
 */
object ComposableSingletonsHomeSearchScreenKt {

    /** List item that adds space for the on-screen keyboard at the end of the search results. */
    @Suppress("detekt")
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        BottomImeSpacer()
    }
}
