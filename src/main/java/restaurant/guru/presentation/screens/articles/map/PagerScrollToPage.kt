/*
 * Jumps the given pager to a page without animation and suspends until the scroll is done.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPage(
    private val pagerState: PagerState,
) {

    suspend operator fun invoke(page: Int) {
        pagerState.scrollToPage(page)
    }

}
