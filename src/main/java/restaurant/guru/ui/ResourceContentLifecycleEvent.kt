/*
 * A lifecycle listener that only runs the default start hook and ignores disposal.
 */
package restaurant.guru.ui

internal object ResourceContentLifecycleEvent : ScreenLifecycleEvent {
    override fun onScreenStarted() {
        super.onScreenStarted()
    }

    override fun onScreenDisposed() {
    }
}
