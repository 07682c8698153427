/*
 * Shows AppProgressLayout in a full-width dialog that neither back press nor outside taps can
 * close, so it stays until the caller stops composing it.
 */
package restaurant.guru.presentation.utils.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import restaurant.guru.ui.AppProgressLayout

@Composable
fun FullScreenLoadingDialog() =
    Dialog(onDismissRequest = {}, properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    ), content = { AppProgressLayout() })
