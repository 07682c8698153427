/*
 * Shows caller content in a dialog whose cancel behaviour and background dimming come from its
 * parameters. After the first dismissal it returns without composing anything, even if the caller
 * keeps calling it.
 */
package restaurant.guru.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.DialogProperties

@Composable
fun BaseAppDialog(
    isCancelable: Boolean = true,
    isDim: Boolean = true,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {

    // The flag is remembered per call site and starts false.
    var isOpen by remember { mutableStateOf(false) }

    // Set once the dialog has been dismissed; it is not shown again
    if (isOpen) return

    // The flag is set before onClose runs, so the next recomposition skips the dialog.
    Dialog(
        onDismissRequest = {
            isOpen = true
            onClose()
        },
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable,
            usePlatformDefaultWidth = false,
        )
    ) {
        // isDim = false leaves the screen behind the dialog undimmed.
        if (!isDim) (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0f)

        content()


    }

}
