/*
 * Provides a shorthand for an empty vertical gap of fixed height, for use between items in a
 * column.
 */
package restaurant.guru.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpacerHeight(height: Dp) {
    Spacer(Modifier.height(height))
}
