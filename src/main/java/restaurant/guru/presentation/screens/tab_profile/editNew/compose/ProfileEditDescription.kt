/*
 * Shows the profile edit screen's fixed description string as full-width grey body text, with no
 * parameters or state.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth

import restaurant.guru.R
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

@Composable
fun ProfileEditDescription() {
    // Start alignment across the full width keeps the text flush to the leading edge, which is the
    // right side in right-to-left layouts.
    Text(
        text = stringResource(R.string.profile_edit_description),
        modifier = Modifier
            .fillMaxWidth(),
        color = grey_99,
        style = typography.bodyLnormalRoboto,
        textAlign = TextAlign.Start
    )
}
