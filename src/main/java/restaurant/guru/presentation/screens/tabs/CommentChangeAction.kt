/*
 * Callable that passes each edited comment TextFieldValue to TabsStore.onCommentChange, so it fits
 * wherever a lambda is expected.
 */
package restaurant.guru.presentation.screens.tabs

import androidx.compose.ui.text.input.TextFieldValue

internal class CommentChangeAction(
  private val store: TabsStore,
) : (TextFieldValue) -> Unit {

  override fun invoke(value: TextFieldValue) {
    store.onCommentChange(value)
  }
}
