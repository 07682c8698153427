package restaurant.guru.presentation.screens.splash.compose

/**
 * Actions of the update prompt: update opens the store page, later closes the prompt.
 */
interface UpdateAppIntent {
    fun update()
    fun later()
}
