/*
 * Provides a spacer as tall as the on-screen keyboard's bottom inset, zero while the keyboard is
 * hidden, so content placed above it stays clear.
 */
package restaurant.guru.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BottomImeSpacer() {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
}
