/*
 * Opens the modal bottom sheet by suspending on its state's show call; invoking it needs a
 * coroutine scope as receiver.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/*
 * Shows a bottom sheet.
 */
internal class ShowBottomSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState,
) {

    suspend operator fun CoroutineScope.invoke() = modalBottomSheetState.show()
}
