package restaurant.guru.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/**
 * Only two values, so a when over it covers every case.
 */
enum class KeyboardState {
    Opened, Closed
}

/**
 * Opened while the soft keyboard takes space at the bottom of the window.
 */
@Composable
fun keyboardAsState(): State<KeyboardState> {
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    return rememberUpdatedState(if (imeBottom > 0) KeyboardState.Opened else KeyboardState.Closed)
}
