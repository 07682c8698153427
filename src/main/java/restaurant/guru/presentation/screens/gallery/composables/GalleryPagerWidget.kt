/*
 * Shows a full-screen, swipeable gallery of restaurant photos and videos, with a toolbar, previous
 * and next arrows, and a caption underneath. The pager state holds the current page. Swipes and
 * arrow taps both change it. A snapshot flow reports each page change back through onIndexChange.
 * The caption reads the same page to pick its text. Photos are scaled to fit the screen, and
 * videos go through the video composable.
 */
package restaurant.guru.presentation.screens.gallery.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantPhoto
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantVideo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.LightsWhite
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Expects a non-empty medias list. The caption below reads medias at the current page with no
 * check.
 */
@Composable
fun GalleryPagerWidget(
    title: String,
    index: Int,
    medias: ImmutableList<MediaWidgetInfo>,
    onBackClick: () -> Unit,
    onIndexChange: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // index only sets the starting page. The pager state is remembered, so a later change to index
    // does not move the pager. The page count lambda reads medias.count() again each time it is
    // asked.
    val pagerState = rememberPagerState(index) {
        medias.count()
    }

    // Keyed on Unit, so the collector starts once and runs for the life of this composable.
    // snapshotFlow emits the starting page right away, then again whenever currentPage changes.
    // Repeated equal values are dropped, so the caller hears the initial index and each real page
    // change once.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page ->
                onIndexChange(page)
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(DarkGrey),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        GalleryToolbarWidget(
            title = title,
            textColor = LightsWhite,
            iconTint = LightsWhite,
            onBackClick = onBackClick,
        )

        // weight(1F) gives the pager all the height the toolbar and caption leave free, so the
        // caption stays at the bottom.
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val media = medias[it]
                if (media.isPhoto) {
                    RestaurantPhoto(
                        modifier = Modifier.fillMaxSize(),
                        photo = media,
                        contentScale = ContentScale.Fit
                    )
                } else {
                    RestaurantVideo(
                        modifier = Modifier.fillMaxSize(),
                        video = media
                    )
                }
            }
            // With 3 medias, page 0 shows only the next arrow, page 1 shows both arrows, and page
            // 2 shows only the previous arrow. With a single media, page 0 is both first and last,
            // so no arrow is drawn.
            val isFirstPage = pagerState.currentPage <= 0
            val isLastPage = (pagerState.currentPage >= pagerState.pageCount - 1)
            if (!isFirstPage) {
                Image(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.CenterStart)
                        .clip(CircleShape)
                        .clickable {
                            // animateScrollToPage suspends, so the tap launches it in the scope
                            // remembered for this composable rather than running it inline.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null
                )
            }
            if (!isLastPage) {
                // The back icon turned around serves as the "next" arrow
                Image(
                    modifier = Modifier
                        .padding(end = MaterialTheme.dimens.dp16)
                        .align(Alignment.CenterEnd)
                        .clip(CircleShape)
                        .rotate(180F)
                        .clickable {
                            // This arrow is hidden on the last page, so currentPage + 1 always
                            // stays below pageCount.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null
                )
            }
        }
        // currentPage switches to the page nearest the snap position during a swipe. So the
        // caption can change before the scroll settles.
        val media = medias[pagerState.currentPage]
        if (media.isPhoto) {
            val date = if (media.agency.isNotBlank()) {
                stringResource(R.string.restaurant_gallery_image_copyright, media.agency)
            } else {
                media.date
            }
            if (date.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(MaterialTheme.dimens.dp16),
                    text = date,
                    color = LightsWhite,
                    style = typography.bodySnormalRoboto
                )
            }
        } else {
            if (medias[pagerState.currentPage].agency.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(MaterialTheme.dimens.dp16),
                    text = medias[pagerState.currentPage].agency,
                    color = LightsWhite,
                    style = typography.bodySnormalRoboto
                )
            }
        }
    }
}
