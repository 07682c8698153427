/*
 * Callable that forwards each new Float rating to TabsStore.onRatingChange.
 */
package restaurant.guru.presentation.screens.tabs

internal class RatingChangeAction(
  private val store: TabsStore,
) : (Float) -> Unit {

  override fun invoke(value: Float) {
    store.onRatingChange(value)
  }
}
