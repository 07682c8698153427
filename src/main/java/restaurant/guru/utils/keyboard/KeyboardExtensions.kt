/*
 * Works out how far a bottom button should rise above the soft keyboard by subtracting the bottom
 * navigation height from the keyboard inset, held in remembered state that a LaunchedEffect
 * rewrites when the keyboard height changes.
 */
package restaurant.guru.utils.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import restaurant.guru.presentation.screens.tabs.LocalBottomNavHeight

@Composable
fun keyboardOffsetByBottomNavPadding(): IntState {
    val bottomNavPadding = LocalBottomNavHeight.current
    val density = LocalDensity.current
    // Pixel height of the keyboard inset, zero when it is closed.
    val keyboardSize = WindowInsets.ime.getBottom(density)

    val offsetBottomButton = remember { mutableIntStateOf(0) }
    // The part of the keyboard not already covered by the bottom navigation bar
    LaunchedEffect(keyboardSize) {
        val offsetButton = keyboardSize - bottomNavPadding.intValue
        // Clamped at zero: a keyboard of 300 over a bar of 120 gives 180, while a closed keyboard
        // (0 - 120) gives 0.
        if (offsetButton > 0) offsetBottomButton.intValue = offsetButton
        else offsetBottomButton.intValue = 0
    }
    return offsetBottomButton
}
