/*
 * Shows a full-screen overlay: a fixed-size image centred on a light background, present only
 * while visible is true. The Box has a click handler that does nothing, which makes it a hit
 * target covering the whole area.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.ui.theme.lightsWhite

@Composable
fun HomePreviewWidget(
    visible: Boolean = true
) {
    // When false, nothing is composed here, so no overlay is drawn and no taps are caught.
    if (visible) {
        // The remembered source and lambda keep the same instances across recompositions. The
        // clickable modifier therefore gets unchanged arguments each time.
        val interactionSource = remember { MutableInteractionSource() }
        val onClick = remember { {} }
        Box(
            modifier = Modifier
                // Intercepts taps without showing an indication
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .background(color = lightsWhite)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A null description marks the image as decorative for accessibility services. Its 225
            // by 191 dp size stays the same on every screen size.
            Image(
                painter = painterResource(id = R.drawable.last_frame_start_app),
                contentDescription = null,
                modifier = Modifier
                    .width(225.dp)
                    .height(191.dp)
            )
        }
    }
}
