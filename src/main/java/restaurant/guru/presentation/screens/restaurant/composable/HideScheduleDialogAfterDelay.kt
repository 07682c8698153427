package restaurant.guru.presentation.screens.restaurant.composable

import kotlinx.coroutines.delay

/**
 * Скрыть диалог расписания заведения, с задержкой в 500 мс
 *
 * @param onScheduleDialog - событие на показ расписания
 * */
internal suspend fun hideScheduleDialogAfterDelay(onScheduleDialog: (Boolean) -> Unit) {
    // If the coroutine is cancelled during this wait, the dialog is never hidden.
    delay(500)
    onScheduleDialog(false)
}
