/*
 * Draws a full-width search toolbar with a back icon at the start and an image centred in the
 * space to its right. The caller supplies a SearchToolbarWidgetIntent, and the only interaction,
 * tapping the back icon, goes to its onBackClick.
 */
package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import restaurant.guru.R
import restaurant.guru.ui.bottomShadowMiddle
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite

@Composable
fun SearchToolbar(
    intent: SearchToolbarWidgetIntent
) {
    // Read once so every size below comes from the same theme dimension set.
    val dimens = MaterialTheme.dimens

    // Background comes before padding, so the light fill covers the padded area as well as the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(lightsWhite)
            .bottomShadowMiddle()
            .padding(dimens.dp10),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Clipping before clickable keeps the touch ripple circular. The padding after clickable
        // shrinks the drawn glyph while the whole 32dp circle stays tappable.
        Icon(
            painter = painterResource(R.drawable.ic_back_red),
            contentDescription = null,
            modifier = Modifier
                .size(dimens.dp32)
                .clip(CircleShape)
                .clickable {
                    intent.onBackClick()
                }
                .padding(dimens.dp6),
            tint = color203
        )

        // This spacer and the one after the image have equal weights, so they split the leftover
        // width evenly. The image is therefore centred between the icon and the row end, not in
        // the row's exact middle.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.ic_rg_with_name),
            contentDescription = null
        )

        Spacer(modifier = Modifier.weight(1f))
    }}
