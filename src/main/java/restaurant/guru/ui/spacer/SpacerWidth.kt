/*
 * Provides a shorthand for an empty horizontal gap of fixed width, for use between items in a row.
 */
package restaurant.guru.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpacerWidth(width: Dp) {
    Spacer(Modifier.width(width))
}
