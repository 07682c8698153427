/*
 * Shows a horizontally scrolling row of gallery category tabs. The selected tab gets a highlight
 * colour and an underline. The selected index comes from a shared IntState that the caller owns. A
 * taps only reports its index through onTabClick, so the highlight moves only when the caller
 * updates that state. Whenever the index changes, a coroutine scrolls the row so that tab stays
 * visible.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun GalleryNewPagerTabs(
    selectedTabIndex: IntState,
    tabs: ImmutableList<Pair<String, List<MediaWidgetInfo>>>,
    onTabClick: (Int) -> Unit,
) {
    val lazyRowState = rememberLazyListState()
    val lineWidth = 2.dp

    // The stroke width is rounded to whole pixels once per composition. For example, 2.dp at
    // density 3 becomes 6f.
    val lineWidthPx = with(LocalDensity.current) { lineWidth.roundToPx().toFloat() }

    // Keep the selected tab scrolled into view
    LaunchedEffect(selectedTabIndex) {
        // snapshotFlow emits each new index and negative values are dropped. collectLatest cancels
        // a running scroll animation when the index changes again mid-scroll. The effect is keyed
        // on the state holder, so it restarts only if a different IntState is passed.
        snapshotFlow { selectedTabIndex.intValue }
            .filter { it >= 0 }
            .collectLatest { index -> lazyRowState.animateScrollToItem(index = index) }
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyRowState,
        contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair supplies only its category name here; the media list is ignored.
        items(tabs.size) { index ->
            val (categoryName, _) = tabs[index]
            val color = if (selectedTabIndex.intValue == index) color203 else darkGrey
            Box(modifier = Modifier
                .noRippleClickable { onTabClick(index) }
                .drawBehind {
                    // Reading the index inside drawBehind lets a selection change redraw just the
                    // underline. Because padding comes later in the chain, the line spans the
                    // padded Box width along its bottom edge.
                    if (selectedTabIndex.intValue == index) {
                        drawLine(
                            color = color203,
                            start = Offset(x = 0f, y = size .height),
                            end = Offset(x = size.width, y = size.height),
                            strokeWidth = lineWidthPx
                        )
                    }
                }
                .padding(horizontal = MaterialTheme.dimens.dp10, vertical = MaterialTheme.dimens.dp6),
                contentAlignment = Alignment.Center) {

                // Empty or whitespace-only names fall back to the localized "all" title.
                Text(text = (categoryName.ifBlank { stringResource(R.string.image_category_all_title) }), color = color, style = typography.robotoNormal14sp)
            }
        }
    }
}

@Preview
@Composable
private fun GalleryNewPagerTabsPreview() {
    // Index 2 selects "Dessert", and the click handler does nothing.
    GalleryNewPagerTabs(
        remember { mutableIntStateOf(2) }, persistentListOf(
            "Food" to emptyList(),
            "Drink" to emptyList(),
            "Dessert" to emptyList(),
            "Exterior" to emptyList(),
            "Interior" to emptyList(),
        )
    ) {

    }
}
