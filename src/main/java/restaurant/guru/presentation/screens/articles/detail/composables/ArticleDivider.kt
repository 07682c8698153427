/*
 * Draws a light grey horizontal rule between article sections, inset by dimens.dp16 at the sides
 * to line up with the other widgets, with dimens.dp30 of space above and below.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey

@Composable
fun ArticlesDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.dimens.dp16,
            vertical = MaterialTheme.dimens.dp30
        ),
        color = lightsGrey,
    )
}
