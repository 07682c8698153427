/*
 * Shows a message with an icon below it inside BaseAppDialog, with no action buttons, so the only
 * way out is the onClose callback that BaseAppDialog receives.
 */
package restaurant.guru.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * The icon argument is a drawable resource id, because it is passed to painterResource.
 */
@Composable
fun DialogWithoutButtons(description: String, icon: Int, onClose: () -> Unit) {
    BaseAppDialog(onClose = onClose) {
        // Modifier order matters: the outer 64dp inset keeps the card away from the screen edges,
        // then the white rounded background is drawn, and the inner padding sits inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp64)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(MaterialTheme.dimens.dp16))
                .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp20),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The text fills the width so that TextAlign.Center can center it, even though the
            // column aligns children to Start.
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = typography.robotoNormal14sp
            )
            SpacerHeight(MaterialTheme.dimens.dp12)
            // The icon overrides the column's Start alignment to sit centered, and
            // Color.Unspecified keeps the drawable's own colors.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = Color.Unspecified
            )
        }
    }
}
