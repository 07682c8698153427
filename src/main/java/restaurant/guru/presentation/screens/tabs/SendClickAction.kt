/*
 * Callable that forwards a send click to TabsStore.onSendClick.
 */
package restaurant.guru.presentation.screens.tabs

internal class SendClickAction(
  private val store: TabsStore,
) : () -> Unit {

  override fun invoke() {
    store.onSendClick()
  }
}
