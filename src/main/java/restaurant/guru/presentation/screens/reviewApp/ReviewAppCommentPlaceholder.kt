/*
 * Shows the review-app comment placeholder as full-width localized text, styled with the app's
 * Roboto body typography and grey colour.
 */
package restaurant.guru.presentation.screens.reviewApp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

@Composable
fun ReviewAppCommentPlaceholder() {
    // The text is looked up from the current resources, so it follows the device language.
    val comment = stringResource(R.string.review_app_comment_placeholder)
    // Filling the width makes TextAlign.Start place the text at the leading edge, which is on the
    // right in right-to-left layouts.
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = comment,
        style = typography.bodyLnormalRoboto,
        textAlign = TextAlign.Start,
        color = grey_99
    )
}
