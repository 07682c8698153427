/*
 * Watches the list's scroll position and asks the screen's store for the next page when the last
 * visible row nears the end of the loaded reviews.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import restaurant.guru.presentation.models.Resource

// Loads the next page once one of the last five reviews becomes visible.
internal suspend fun observeLastVisibleItem(listState: LazyListState, screen: ReviewsScreen) {
    // snapshotFlow emits only when the last visible index changes, and collectLatest drops
    // handling of an older index.
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    }.collectLatest { lastIndex ->
        if (screen.state.content is Resource.Loaded && lastIndex != null &&
            lastIndex >= screen.state.review.size - 5 &&
            screen.state.pager.next != 0
        ) {
            screen.store.load(screen.state.pager.next)
        }
    }
}
