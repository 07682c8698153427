/*
 * Shows a clickable round icon pinned to the bottom-end corner of its parent by a full-size Box.
 * Hiding it removes only the icon, while the Box still takes the space.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
 * The round scroll-to-top button of FabButton, in the bottom-end corner of the space it is given,
 * drawn only while visible is true.
 */
@Composable
fun ButtonScrollToTop(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onClick: () -> Unit
) {
    // fillMaxSize lets the BottomEnd alignment reach the corner of the area the caller gives.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        if (visible) {
            // Padding comes first, so the clip, rotation and click area cover only the icon inside
            // it. Clipping before clickable keeps the press ripple within the circle, and the
            // drawable is turned 90 degrees clockwise.
            Image(
                painter = painterResource(id = R.drawable.ic_back_disolve),
                contentDescription = null,
                modifier = Modifier
                    .padding(MaterialTheme.dimens.dp16)
                    .clip(CircleShape)
                    .rotate(90f)
                    .clickable(onClick = onClick)
            )
        }
    }
}
