/*
 * Wraps one ExoPlayer and copies its state into Compose state, so the UI can read isPlaying,
 * playback and isInterfaceVisible. The player's listener updates these fields only after
 * rememberExoPlayer has run inside a composition. When that effect leaves, the listener is
 * detached and the player is released. Controls call prepare first, then playPause, pause or stop.
 * The listener turns the player's boolean callbacks into the three ExoPlayerState values.
 */
package restaurant.guru.ui.video

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class PlayerController(private val context: Context) {

    /**
     * Built on first access, so whichever of prepare, the controls or rememberExoPlayer runs first
     * creates it from the given context.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build()
    }

    var isInterfaceVisible by mutableStateOf(true)
        private set

    /**
     * Only playPause sets PAUSE. The listener sets PLAY when playback starts, and sets STOP when
     * playback halts while the value is still PLAY.
     */
    var isPlaying by mutableStateOf(ExoPlayerState.STOP)
        private set

    var playback by mutableStateOf(Player.STATE_IDLE)
        private set

    fun prepare(videoPath: String) {
        val videoUri = videoPath
        val mediaItem = MediaItem.Builder().setUri(videoUri).build()
        exoPlayer.apply {
            setMediaItem(mediaItem)
            prepare()
            // Loads the media but leaves it waiting, so nothing plays until playPause flips
            // playWhenReady.
            playWhenReady = false
        }
    }

    fun playPause() {
        // Marking PAUSE before the toggle makes the listener's next not-playing callback keep
        // PAUSE instead of turning it into STOP.
        if (isPlaying == ExoPlayerState.PLAY) isPlaying = ExoPlayerState.PAUSE
        // A press after playback has ended restarts from position 0. Otherwise the press inverts
        // playWhenReady.
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0)
            exoPlayer.playWhenReady = true
        } else {
            exoPlayer.playWhenReady = !exoPlayer.playWhenReady
        }
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun stop() {
        exoPlayer.stop()
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (!isPlaying && this@PlayerController.isPlaying == ExoPlayerState.PLAY) {
                this@PlayerController.isPlaying = ExoPlayerState.STOP
            } else if (isPlaying) {
                this@PlayerController.isPlaying = ExoPlayerState.PLAY
            }
            // Controls are shown whenever the player is not playing and hidden while it plays.
            isInterfaceVisible = !isPlaying
        }

        override fun onPlaybackStateChanged(playState: Int) {
            playback = playState
        }
    }

    @Composable
    fun rememberExoPlayer(): ExoPlayer {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Pauses playback when the lifecycle reaches ON_PAUSE. Disposal removes the lifecycle
        // observer and the player listener, then releases the player.
        DisposableEffect(exoPlayer, lifecycleOwner) {
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (exoPlayer.isPlaying && event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause()
                }
            }

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            exoPlayer.addListener(playerListener)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                exoPlayer.removeListener(playerListener)
                // Released last, after the observer and listener are detached.
                exoPlayer.release()
            }
        }

        return exoPlayer
    }
}

/**
 * Reading this without a provider throws, so a composition must provide a controller first.
 */
val LocalPlayerController = staticCompositionLocalOf<PlayerController> {
    error("PlayerController is not provided for this scope.")
}
