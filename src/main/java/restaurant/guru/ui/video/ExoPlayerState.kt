/*
 * The three playback states that PlayerController exposes to the UI.
 */
package restaurant.guru.ui.video

enum class ExoPlayerState {
    PAUSE, STOP, PLAY
}
