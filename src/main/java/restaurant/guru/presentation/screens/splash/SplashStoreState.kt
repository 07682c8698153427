/*
 * Holds the splash screen's UI state; INITIAL starts in loading, with the update prompt hidden and
 * a later update allowed.
 */
package restaurant.guru.presentation.screens.splash

import restaurant.guru.presentation.models.Resource

data class SplashStoreState(
    val content: Resource<Unit>,
    val isCanLaterUpdate: Boolean,
    val isUpdateAppWidgetVisible: Boolean
) {
    companion object {
        val INITIAL = SplashStoreState(
            content = Resource.Loading,
            isCanLaterUpdate = true,
            isUpdateAppWidgetVisible = false
        )
    }
}
