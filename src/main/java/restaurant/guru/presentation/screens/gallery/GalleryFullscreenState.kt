/*
 * Selects between the gallery's fullscreen pager (Show) and its photo grid (Hide).
 */
package restaurant.guru.presentation.screens.gallery

enum class GalleryFullscreenState {
    Show,
    Hide
}
