/*
 * Draws a one-row gallery toolbar, 53dp tall, with a leading gap, a back icon and a title, all
 * centred vertically and packed from the start. The caller supplies the title, the icon tint, the
 * text colour and the back action. The composable holds no state of its own, so it redraws only
 * from these inputs.
 */
package restaurant.guru.presentation.screens.gallery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun GalleryToolbarWidget(
    title: String,
    iconTint: Color,
    textColor: Color,
    onBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Leading inset from the theme's dimens keeps the back icon away from the row's start
        // edge.
        Spacer(Modifier.width(MaterialTheme.dimens.dp16))

        // Taps go through noRippleClickable, so the back action fires with no ripple feedback, and
        // each tap calls the caller's onBackClick.
        Icon(
            modifier = Modifier.noRippleClickable(onClick = { onBackClick() }),
            painter = painterResource(R.drawable.ic_back_red),
            contentDescription = null,
            tint = iconTint
        )

        // weight(1f) gives the title all the width left after the spacer and icon, and with one
        // line and ellipsis a long title is cut off with "…" instead of wrapping or widening the
        // row.
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .weight(1f),
            text = title,
            color = textColor,
            style = typography.bodyXlmediumAkrobat,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
