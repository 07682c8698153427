package restaurant.guru.presentation.screens.login.sign_in

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.toAnnotatedString

@Composable
fun SignFooterWidget(){
    val uriHandler = LocalUriHandler.current
    SpacerHeight(height = MaterialTheme.dimens.dp25)
    val context = LocalContext.current
    // FROM_HTML_MODE_COMPACT parses the resource's markup into styled text, and toAnnotatedString
    // turns that into a form Compose can display and search for annotations.
    val annotatedText =
        HtmlCompat.fromHtml(
            context.resources.getText(R.string.login_agreement).toString(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
            .toAnnotatedString()

    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            ),
        style = typography.bodySnormalRoboto.copy(
            color = darkGrey,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            // Open the link whose "URL" annotation covers the tapped position
            annotatedText.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            )
                .firstOrNull()
                ?.let { annotation -> uriHandler.openUri(annotation.item) }
        },
    )

    SpacerHeight(height = MaterialTheme.dimens.dp20)
    Divider(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ),
        color = lightsGrey
    )
    SpacerHeight(height = MaterialTheme.dimens.dp20)
    // fillMaxWidth with Arrangement.Center centres the three children as one group across the full
    // width, and CenterVertically lines up the icon's centre with the centres of the texts.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.login_copyright),
            color = darkGrey,
            style = typography.bodySnormalRoboto,
        )
        // contentDescription is null, so accessibility services skip the icon and read only the
        // two texts beside it.
        Icon(
            painter = painterResource(R.drawable.ic_copyright),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 6.dp),
            tint = darkGrey
        )
        Text(
            text = stringResource(R.string.login_2024_restaurant_guru),
            color = darkGrey,
            style = typography.bodySnormalRoboto,
        )
    }
    SpacerHeight(height = MaterialTheme.dimens.dp30)
}
