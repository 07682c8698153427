/*
 * Renders a restaurant's media tile: a cropped photo, or for a video a still taken from the
 * media's image with a play icon over it. A separate video composable swaps that still for an
 * ExoPlayer view once its icon is tapped. RestaurantPhoto is shared by both paths and shows a red
 * spinner until its image loader's onStart callback runs. The player is built once per context and
 * media item, prepared paused and looping, and released when the composable leaves composition.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.Red
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * Shared by the outer box and the photo inside it, so the cropped image fills the rounded tile
 * exactly.
 */
private val MEDIA_HEIGHT = 201.dp

@Composable
fun PlaceMedia(
    media: MediaWidgetInfo,
    showGallery: () -> Unit
) {
    // A click anywhere on the tile calls showGallery, whether it holds a photo or a video, so a
    // video never plays inline here.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .wrapContentWidth()
            .height(MEDIA_HEIGHT)
            .clickable { showGallery.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        if (media.isPhoto) {
            RestaurantPhoto(
                modifier = Modifier.height(MEDIA_HEIGHT),
                photo = media,
                contentScale = ContentScale.Crop
            )
        } else {
            // For a video, the thumbnail comes from media.image, so non-photo media must carry an
            // image or this line throws.
            RestaurantPhoto(
                modifier = Modifier.height(MEDIA_HEIGHT),
                photo = media.image!!,
                contentScale = ContentScale.Crop
            )

            // The play icon has no click handler of its own, so tapping it still reaches the Box's
            // click and opens the gallery.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_video_player),
                contentDescription = null
            )
        }
    }
}

@Composable
fun RestaurantPhoto(
    modifier: Modifier,
    photo: MediaWidgetInfo,
    contentScale: ContentScale
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Starts false and becomes true only when the loader's onStart runs. It is remembered so
        // that a recomposition does not bring the spinner back.
        val isSetImage = remember { mutableStateOf(false) }

        GuruImageGlideLoader(
            modifier = Modifier.fillMaxSize(),
            model = photo.contentPath,
            scale = contentScale,
            onStart = { isSetImage.value = true }
        )

        // The spinner is declared after the loader, so it draws on top of the image area until the
        // flag flips.
        if (!isSetImage.value) {
            CircularProgressIndicator(
                color = Red
            )
        }
    }
}

@Composable
fun RestaurantVideo(
    modifier: Modifier,
    video: MediaWidgetInfo
) {
    val context = LocalContext.current
    // False shows the still and play button; true shows the player. The two AnimatedVisibility
    // blocks read it with opposite conditions, so only one of them shows outside the fade.
    val isShow = remember { mutableStateOf(false) }
    val mediaItem = MediaItem
        .Builder()
        .setUri(video.contentPath)
        .build()

    // The player is rebuilt only when the context or media item changes. Setting playWhenReady to
    // false keeps it paused after prepare until the icon is tapped, and REPEAT_MODE_ONE loops the
    // single item.
    val exoPlayer = remember(context, mediaItem) {
        ExoPlayer
            .Builder(context)
            .build()
            .apply {
                setMediaItem(mediaItem)
                prepare()
                playWhenReady = false
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    AnimatedVisibility(
        visible = !isShow.value,
        exit = fadeOut()
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            RestaurantPhoto(modifier, video.image!!, ContentScale.Fit)

            Image(
                modifier = Modifier
                    .clip(CircleShape)
                    .noRippleClickable {
                        // The flag flips together with play, so the still fades out as playback
                        // begins.
                        isShow.value = true
                        exoPlayer.play()
                    },
                painter = painterResource(id = R.drawable.ic_video_player),
                contentDescription = null
            )
        }
    }

    AnimatedVisibility(visible = isShow.value, enter = fadeIn()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = {
                    StyledPlayerView(context).apply {
                        // The built-in controls are hidden. Playback is toggled only by the click
                        // handler on the view.
                        useController = false
                        player = exoPlayer
                        clipToOutline = true
                    }
                },
                modifier = modifier.clickable {
                    // A tap pauses while the video is playing, and otherwise resumes it.
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    } else {
                        exoPlayer.play()
                    }
                }
            )
        }
    }

    DisposableEffect(exoPlayer) {
        onDispose {
            // Keyed on the player, so this runs when the player is replaced or the composable
            // leaves composition.
            exoPlayer.release()
        }
    }
}
