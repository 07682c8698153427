package restaurant.guru.presentation.screens.articles.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Spacer has no size of its own, so its height equals the keyboard inset and is zero while the
 * keyboard is hidden.
 */
internal object ComposableSingletonsArticleScreenKt {
    // List item that keeps the content above the on-screen keyboard
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.imePadding())
    }
}
