/*
 * Builds a full-screen media gallery: a toolbar with a back action and a divider, above a
 * two-column staggered grid of photo and video tiles. The caller owns the grid's scroll state
 * through lazyGridState, and receives taps as the tapped item's contentPath. Each tile takes its
 * height from the item's width-to-height ratio. Video tiles show their preview image with a player
 * icon on top. Every tile draws its picture through ImageLoader, which shows a spinner until
 * loading starts.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.gallery.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.red
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * Stacks the toolbar, the divider and the grid in a column. It only forwards its arguments, so
 * back and photo taps go straight to the caller's callbacks.
 */
@Composable
fun GridGalleryWidget(
    title: String,
    lazyGridState: LazyStaggeredGridState,
    photos: ImmutableList<MediaWidgetInfo>,
    onBackClick: () -> Unit,
    onPhotoClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightsWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalleryToolbarWidget(
            title = title,
            textColor = color203,
            iconTint = darkGrey,
            onBackClick = onBackClick
        )
        HorizontalDivider(color = color208)

        // The grid fills the rest of the column and keeps the caller's scroll position across
        // recompositions.
        GridMediasWidget(lazyGridState = lazyGridState, photos = photos, onPhotoClick = onPhotoClick)
    }
}

/**
 * Lays out the media in two fixed columns. Each item goes into whichever column is shorter, so
 * tiles of different heights pack without gaps.
 */
@Composable
fun GridMediasWidget(
    lazyGridState: LazyStaggeredGridState,
    photos: ImmutableList<MediaWidgetInfo>,
    onPhotoClick: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = lazyGridState
        ) {
            items(photos) { info ->
                val initialWidth = info.width
                val initialHeight = info.height
                // aspectRatio needs a positive ratio, so width and height must both be positive.
                // For example, 1200 by 800 gives 1.5, so the tile is two thirds as tall as its
                // column is wide.
                val ratio = info.width.toFloat() / info.height

                val modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(ratio)
                    .padding(MaterialTheme.dimens.dp2)
                    .clickable {
                        // Both photos and videos report their own contentPath, not the preview
                        // image's path.
                        onPhotoClick(info.contentPath)
                    }

                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    if (info.isPhoto) {
                        ImageLoader(url = info.contentPath)
                    } else {
                        // Videos load their preview image's path. If there is no preview, the
                        // loader gets an empty string.
                        ImageLoader(url = info.image?.contentPath ?: "")
                        // Drawn after the preview, so the icon sits centred above it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_player),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds one flag per call site, so each tile tracks its own loading state.
 */
@Composable
internal fun ImageLoader(url: String) {
    val isImageLoaded = remember { mutableStateOf(false) }
    GuruImageGlideLoader(
        modifier = Modifier.fillMaxSize(),
        model = url,
        scale = ContentScale.FillWidth,
        onStart = {
            isImageLoaded.value = true
        }
    )
    // The spinner stays until the loader's onStart callback flips the flag, then disappears on the
    // next recomposition.
    if (!isImageLoaded.value) {
        CircularProgressIndicator(color = red)
    }
}
