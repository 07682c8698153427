/*
 * Holds one composable lambda that shows the localized add-comment prompt as full-width,
 * start-aligned text in the Roboto body style and grey_99 color.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

/**
 * Being a top-level val, every caller gets the same lambda instance, and the string is looked up
 * from resources each time it composes.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.review_add_comment),
        modifier = Modifier.fillMaxWidth(),
        style = typography.bodyLnormalRoboto,
        color = grey_99,
        textAlign = TextAlign.Start,
    )
}
