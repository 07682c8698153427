/*
 * Suspend callback that jumps the pager straight to the given page, without animating the scroll.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.pager.PagerState

internal class PlacesPagerScrollAction(
    private val pagerState: PagerState
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        pagerState.scrollToPage(page)
    }
}
