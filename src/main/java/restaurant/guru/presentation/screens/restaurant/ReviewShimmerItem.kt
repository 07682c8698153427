/*
 * Supplies a placeholder review row for lazy lists while reviews load.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import restaurant.guru.presentation.screens.common.review.PreviewReviewShimmer

internal object ReviewShimmerItem {
    /**
     * Ignores the Int index, so every row looks the same.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = {
        PreviewReviewShimmer()
    }
}
