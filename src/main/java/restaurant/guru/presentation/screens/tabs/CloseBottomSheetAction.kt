/*
 * Callable that forwards a close-bottom-sheet click to TabsStore.onCloseBottomSheetClick.
 */
package restaurant.guru.presentation.screens.tabs

internal class CloseBottomSheetAction(
  private val store: TabsStore,
) : () -> Unit {

  override fun invoke() {
    store.onCloseBottomSheetClick()
  }
}
