/*
 * Shows a vertically snapping wheel that seems to loop through the given strings without end, with
 * rows fading toward the top and bottom. A LazyColumn of Int.MAX_VALUE rows starts near its
 * middle, and each row shows the string at its index modulo the list size. The column is
 * visibleItemCount rows tall. After scrolling rests for 400 ms, the middle row's position in items
 * goes to onValueChange.
 */
package restaurant.guru.ui.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun Picker(
    initialIndex: Int,
    items: List<String>,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    visibleItemCount: Int = 3
) {
    val density = LocalDensity.current
    val centerItemIndex = visibleItemCount / 2

    //it still scrolls, but doesn't look like it, allows for "infinite-like" scrolling
    val repeatedItems = Int.MAX_VALUE / items.size / 2
    // Starting on a multiple of items.size keeps the modulo aligned: with 10 items, repeatedItems
    // is 107374182, so the start is 1073741820 + initialIndex, which maps back to initialIndex;
    // items must not be empty because its size is a divisor here.
    val initialIndexOffset = items.size * repeatedItems + initialIndex
    val lazyListState =
        rememberLazyListState(initialIndexOffset - centerItemIndex)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState)

    // This stays 0 until a row is measured, so the column has zero height at first; every row
    // writes its own height here.
    var itemHeightPixels by remember { mutableIntStateOf(0) }
    val itemHeightDp = density.run { itemHeightPixels.toDp() }

    val fadingEdgeBrush = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }

    LaunchedEffect(lazyListState) {
        // snapshotFlow also emits the starting index, so onValueChange receives initialIndex after
        // the first 400 ms pause.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .debounce(400)
            .map { (it + centerItemIndex) % items.size }
            .distinctUntilChanged()
            .collect(onValueChange)
    }


    Box(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    itemHeightDp * visibleItemCount
                )
                .fadingEdge(fadingEdgeBrush),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            items(Int.MAX_VALUE) {
                Text(
                    text = items.getPickerItem(it),
                    modifier = Modifier
                        .onSizeChanged { itemHeightPixels = it.height }
                        .padding(MaterialTheme.dimens.dp8),
                    style = typography.bodyMnormalRoboto
                )
            }
        }
    }
}

private fun List<String>.getPickerItem(index: Int): String {
    return this[index % this.size]
}

private fun Modifier.fadingEdge(
    brush: Brush
) =
    this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // DstIn keeps content only where the gradient is opaque; the offscreen layer limits
            // this mask to the column's own pixels.
            drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }
