/*
 * Screen start and disposal callbacks; the start hook defaults to nothing, and implementers must
 * supply disposal.
 */
package restaurant.guru.ui

interface ScreenLifecycleEvent {

    fun onScreenStarted() {
    }

    fun onScreenDisposed()
}
