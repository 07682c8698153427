/*
 * Draws a fixed-height row containing a logo, a title and a close icon, all centred vertically.
 * The title takes weight 1F, so it fills the space between the two images and pushes the icon to
 * the end edge. Tapping the icon calls intent.onBackClick. The row keeps no state.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import restaurant.guru.R
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography

@Composable
fun ResetPasswordToolbarWidget(
    intent: ResetPasswordToolbarIntent,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp58)
            .background(color = color208)
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.ic_rg),
            contentDescription = null)
        // weight(1F) takes all the leftover width, so a long title is squeezed instead of pushing
        // the icon out of the row. The dp10 horizontal padding keeps the title away from both
        // images.
        Text(text = stringResource(id = R.string.title),
            style = typography.titleAkrobatH4,
            color = darkGrey,
            modifier = Modifier
                .weight(1F)
                .padding(horizontal = MaterialTheme.dimens.dp10)
        )
        // This icon is the only clickable element in the row. Because contentDescription is null,
        // accessibility services get no label for it.
        Icon(painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier
                .clickable { intent.onBackClick() },
            tint = grey_65
        )
    }
}
