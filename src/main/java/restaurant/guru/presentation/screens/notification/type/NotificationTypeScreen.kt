package restaurant.guru.presentation.screens.notification.type

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.R
import restaurant.guru.presentation.screens.notification.models.NotificationPriceUi
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * One selectable row. It holds no selection state of its own; the checkbox only mirrors
 * ui.isSelected, so a tap changes nothing until the caller updates the model.
 */
@Composable
private fun NotificationType(
    ui: NotificationPriceUi,
    onTypeClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Only the id is reported, so the caller must resolve the item by id.
                onTypeClick(ui.id)
            },
    ) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            GuruImageGlideLoader(
                url = ui.iconUrl,
                modifier = Modifier.size(MaterialTheme.dimens.dp30)
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            // weight(1f) gives the name whatever width is left. Long names are cut to one
            // ellipsized line, so the checkbox stays at the row's end.
            Text(
                text = ui.name,
                modifier = Modifier.weight(1f),
                color = darkGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // With a null description, screen readers skip this image.
            Image(
                painter = painterResource(if (ui.isSelected) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp6)
        HorizontalDivider()
    }
}
