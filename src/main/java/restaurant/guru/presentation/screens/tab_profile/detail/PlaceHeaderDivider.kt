package restaurant.guru.presentation.screens.tab_profile.detail

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import restaurant.guru.ui.theme.lightsGrey

/**
 * Full-width line between the profile header and the photos below it.
 */
@Composable
fun PlaceHeaderDivider() {
    HorizontalDivider(color = lightsGrey)
}
