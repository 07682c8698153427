/*
 * Shows the reviews_complain_bottom_textfield string as full-width, start-aligned grey text in the
 * bodyLnormalRoboto style.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.typography

@Composable
fun ReviewComplainBottomTextField() {
    // Filling the width lets TextAlign.Start hold the text to the start edge, which follows layout
    // direction in right-to-left locales.
    Text(
        text = stringResource(R.string.reviews_complain_bottom_textfield),
        modifier = Modifier.fillMaxWidth(),
        color = grey,
        textAlign = TextAlign.Start,
        style = typography.bodyLnormalRoboto,
    )
}
