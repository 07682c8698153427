/*
 * Draws the pencil drawable as a decorative icon, and can be called only inside an
 * AnimatedVisibilityScope.
 */
package restaurant.guru.presentation.screens.notification.geo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import restaurant.guru.R

@Composable
internal fun AnimatedVisibilityScope.NotificationGeoPencilIcon() {
    // A null contentDescription keeps accessibility services from announcing the icon, and
    // Color.Unspecified draws the drawable in its own colors.
    Icon(
        painter = painterResource(R.drawable.ic_simple_pencil),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
