/*
 * Draws the top of the sign-in screen: a title, then, when at least one social sign-in option is
 * enabled, a row of provider buttons and an "or" divider. SignHeaderWidget has no layout container
 * of its own, so its children are placed by the caller's layout. Each provider button is drawn by
 * Agency, which takes its width share from the row through the passed modifier and sends clicks to
 * the caller's lambda.
 */
package restaurant.guru.presentation.screens.login.sign_in

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun SignHeaderWidget(
    showFacebook: Boolean,
    showGoogle: Boolean,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit
) {
    SpacerHeight(MaterialTheme.dimens.dp24)
    Text(
        stringResource(R.string.login_title),
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        color = darkGrey,
        style = typography.titleAkrobatH2
    )
    SpacerHeight(MaterialTheme.dimens.dp24)
    // When both flags are false, the buttons, the divider and the trailing 24 dp space are all
    // skipped, so only the title and its spacing remain.
    if (showGoogle || showFacebook) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (showGoogle) {
                // With weight(1f) on each shown button, a single button fills the row, and two
                // buttons split what is left after the 6 dp spacer equally.
                Agency(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_login_google,
                    onClick = onGoogleClick
                )
                // This spacer is inside the Google branch, so it follows the Google button even
                // when Facebook is hidden.
                SpacerWidth(MaterialTheme.dimens.dp6)
            }
            if (showFacebook) {
                Agency(
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_login_facebook,
                    onClick = onFacebookClick
                )
            }
        }
        SpacerHeight(MaterialTheme.dimens.dp24)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The divider and the label are stacked and centred in the Box. The label's background
            // paints over the middle of the line, so the line looks broken around the text. The
            // top padding moves the line slightly below the text's centre.
            Divider(
                modifier = Modifier.padding(top = 4.dp),
                color = lightsGrey
            )
            Text(
                stringResource(R.string.login_or),
                modifier = Modifier
                    .background(lightsWhite)
                    .padding(horizontal = 16.dp),
                color = grey,
                style = typography.bodyLnormalRoboto
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp24)
    }
}

/**
 * Fills the size the caller's modifier allows, which in the row is the weighted width and 50 dp
 * height. It clips before clickable so that the press ripple stays inside the rounded corners.
 */
@Composable
private fun Agency(
    modifier: Modifier,
    icon: Int,
    onClick: () -> Unit
) {
    Box(
        modifier
            .fillMaxSize()
            .background(color208, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A null content description leaves the icon without a spoken label.
        Image(painterResource(icon), null)
    }
}
