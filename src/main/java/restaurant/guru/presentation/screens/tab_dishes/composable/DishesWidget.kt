/*
 * Renders a titled three-column grid of dish cards and reports scrolling and taps back through a
 * DishesIntent. DishesWidget owns the grid's scroll state and, from one effect, passes the index
 * of the last visible item to intent.loadNextPage whenever the visible items change, so the caller
 * decides when to fetch more. Each card loads its image with Glide and stacks a placeholder on
 * top. A MutableTransitionState shared by the image's completion callback and DishPlaceholder
 * switches to hidden once loading completes, which fades the placeholder out.
 */
package restaurant.guru.presentation.screens.tab_dishes.composable

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.tab_dishes.models.DishWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.DishesIntent
import restaurant.guru.presentation.screens.tab_dishes.models.DishesWidgetInfo
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.glide.GlideOnComplete

@Composable
fun DishesWidget(
    data: DishesWidgetInfo,
    intent: DishesIntent,
    placeholder: VectorPainter
) {
    // The same state object feeds both the paging effect and the grid, so the effect sees the
    // grid's real layout.
    val state = rememberLazyGridState()

    // Reports the index of the last visible item so the next page can be requested
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once and keeps the intent captured at first
        // composition. filterNotNull drops the empty-grid case, so loadNextPage is only called
        // when items are shown; e.g. with rows 0 to 3 visible in three columns, index 11 is sent.
        // collectLatest cancels an unfinished previous block when a newer index arrives.
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .map { it.lastOrNull()?.index }
            .filterNotNull()
            .collectLatest { index ->
                intent.loadNextPage(index)
            }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = MaterialTheme.dimens.dp16, topEnd = MaterialTheme.dimens.dp16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            modifier = Modifier.padding(MaterialTheme.dimens.dp16),
            style = typography.titleAkrobatH3,
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8)
        ) {
            // Keying by dishId ties each card's remembered transition state to its dish when the
            // list changes; ids must be unique, because the lazy grid rejects duplicate keys.
            items(
                data.dishes,
                key = { it.dishId },
            ) {
                DishWidget(it, intent, placeholder)
            }

        }
    }
}

@Composable
private fun DishWidget(
    info: DishWidgetInfo,
    intent: DishesIntent,
    placeholder: VectorPainter
) {
    // Starts true so the placeholder shows until Glide reports completion; each card remembers its
    // own state.
    val state = remember { MutableTransitionState(true) }
    Box(
        modifier = Modifier.clickable {
            intent.onDishClick(info.dishId)
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The image and the placeholder use the same clip and height so the placeholder covers
        // exactly the image area.
        val modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .height(MaterialTheme.dimens.dp120)
            .drawWithCache {
                // The gradient covers only the lower half; e.g. at a height of 120px it runs from
                // y=60 to y=120, from transparent to 60% black, so the white title stays readable.
                // drawWithCache rebuilds the brush only when the size changes.
                val startY = size.height / 2
                val brush = Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black.copy(alpha = .6f)),
                    startY = startY,
                    endY = size.height
                )
                onDrawWithContent {
                    // The content is drawn first so the gradient rectangle lies over the image,
                    // not under it.
                    drawContent()
                    // With no size given, the rectangle extends from topLeft to the bottom-right
                    // corner.
                    drawRect(
                        brush, topLeft = Offset(0f, startY)
                    )
                }
            }

        GlideImage(
            modifier = modifier,
            imageUrl = info.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = placeholder(placeholder),
            onComplete = remember(state) {
                object : GlideOnComplete<Drawable> {
                    override fun onComplete() {
                        state.targetState = false
                    }
                }
            }
        )
        // Placed after the image in the Box, so it is drawn on top until it fades out.
        DishPlaceholder(state, placeholder)

        Text(
            text = info.title,
            modifier = Modifier
                .padding(
                    start = MaterialTheme.dimens.dp10,
                    end = MaterialTheme.dimens.dp10,
                    bottom = MaterialTheme.dimens.dp10
                )
                .align(Alignment.BottomStart),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = typography.robotoMedium12sp,
        )
    }
}

@Composable
private fun DishPlaceholder(
    state: MutableTransitionState<Boolean>,
    placeholder: VectorPainter
) {
    // Because the state starts visible, no enter animation plays; fadeOut runs only when
    // targetState becomes false.
    AnimatedVisibility(
        visibleState = state,
        exit = fadeOut()
    ) {
        val modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .height(MaterialTheme.dimens.dp120)
        Image(
            painter = placeholder,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
