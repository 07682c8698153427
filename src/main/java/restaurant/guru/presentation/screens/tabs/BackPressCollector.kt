/*
 * Turns each emitted Unit from a collected flow into a back action on the hosting MainActivity.
 */
package restaurant.guru.presentation.screens.tabs

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.presentation.activity.MainActivity

internal class BackPressCollector(
  private val context: Context,
) : FlowCollector<Unit> {

  override suspend fun emit(
    value: Unit,
  ) {
    // Any other context ignores the emission.
    if (context is MainActivity) {
      context.onBack()
    }
  }
}
