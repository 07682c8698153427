/*
 * Places a circular image button in the bottom-end corner of the parent Box, above the navigation
 * bar inset, and forwards taps to onClick. Visibility is decided by calling isVisible inside the
 * inner Box content, so the padded, aligned outer Box is always composed while the image appears
 * or disappears.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import restaurant.guru.R
import restaurant.guru.ui.theme.dimens

/**
 * Draws only while isVisible() returns true, pinned to the bottom-end corner of the enclosing
 * Box.
 */
@Composable
fun BoxScope.FabButton(onClick: () -> Unit, isVisible: () -> Boolean) {
    // Padding and alignment live on this outer Box, so the corner position stays the same whether
    // or not the image is drawn.
    Box(
        Modifier
            .navigationBarsPadding()
            .padding(end = MaterialTheme.dimens.dp16, bottom = MaterialTheme.dimens.dp16)
            .align(Alignment.BottomEnd)
    ) {
        // When this returns false the Box is composed empty and nothing can be tapped.
        if (isVisible()) {
            // Clipping to CircleShape before clickable keeps the press indication inside the
            // circle, and rotate(90f) turns the drawable a quarter turn clockwise.
            Image(
                painter = painterResource(id = R.drawable.ic_back_disolve),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .rotate(90f)
                    .clickable(onClick = { onClick() })
            )
        }
    }
}
