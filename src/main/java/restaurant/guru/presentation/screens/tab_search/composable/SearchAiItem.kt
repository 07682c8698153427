/*
 * Draws a full-width row that opens AI search: an icon, a title and a trailing "new" label sit in
 * one tappable strip. Every tap on the strip is handed straight to the caller's onAiClick
 * callback.
 */
package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import restaurant.guru.R
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Holds no state of its own; what a tap does depends entirely on the lambda passed in.
 */
@Composable
fun SearchAiItem(
    onAiClick: () -> Unit
) {
    // Modifier order matters here: background comes before padding, so the padded margin is also
    // filled with lightsWhite. The click handler also comes before padding, so the whole padded
    // strip reacts to taps, not only its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = lightsWhite)
            .noRippleClickable { onAiClick() }
            .padding(MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // Выравнивание изображения по центру вертикально
    ) {
        // Изображение AI
        Icon(
            painter = painterResource(id = R.drawable.ic_ai_20),
            contentDescription = null,
            tint = Color.Unspecified
        )

        // Fixed gap between the icon and the title; the title itself takes only its natural width.
        SpacerWidth(MaterialTheme.dimens.dp10)

        // Заголовок поиска с AI
        Text(
            text = stringResource(R.string.search_ai_title),
            color = darkGrey,
            style = typography.robotoNormal15sp
        )

        // The weighted spacer is measured after the icon, the gap and both texts and takes
        // whatever width is left; if the title grows long, this spacer shrinks toward zero first.
        Spacer(modifier = Modifier.weight(1f)) // для отталкивания метки к правому краю

        // Метка новинки
        Text(
            text = stringResource(R.string.new_),
            color = color203,
            style = typography.robotoNormal15sp
        )
    }
}
