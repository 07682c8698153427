/*
 * Shows the leave-review widget and passes the picked stars to the store's onAddReview; toInt
 * truncates, so 4.5 stars gives a score of 4.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LeaveReviewItem(
    private val screen: PlaceScreen
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LeaveReview(
            onRate = remember(screen) { { stars: Float -> screen.store.onAddReview(score = stars.toInt()) } }
        )
    }
}
