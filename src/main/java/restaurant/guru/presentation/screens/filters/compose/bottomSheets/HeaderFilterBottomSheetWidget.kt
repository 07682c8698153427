/*
 * Draws the header row of the filter bottom sheet, with a close icon, a plural count of matching
 * restaurants, and a reset link at the far end. The count comes from a MutableIntState read during
 * composition, so the text updates when the caller changes it. Clicks on the icon and the link
 * only forward to the given callbacks, and the widget keeps no state of its own.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun HeaderFilterBottomSheetWidget(
    placeFound: MutableIntState, onFilterReset: () -> Unit, onClose: () -> Unit
) {

    // Resources supply getQuantityString, which picks the plural form for the count.
    val resources = LocalContext.current.resources
    // Reading intValue during composition makes the row recompose whenever placeFound changes.
    val places = placeFound.intValue

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .padding(16.dp),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription the close icon has no accessibility label.
        Icon(painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier.noRippleClickable {
                onClose()
            },
            tint = grey_54
        )

        SpacerWidth(MaterialTheme.dimens.dp16)
        // As in the footer, places picks the plural form and is also the number shown, so 0, 1 and
        // 5 can use different wording.
        Text(
            text = resources.getQuantityString(
                R.plurals.restaurants_filter_restaurant_counts,
                places,
                places.toString()
            ),
            color = grey_65,
            style = typography.bodySnormalRoboto
        )

        // The weighted spacer takes all the leftover width, which pushes the reset text to the
        // right edge.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.restaurants_filter_reset),
            modifier = Modifier
                .noRippleClickable {
                    // Resetting is left to the caller, and this row does not change placeFound
                    // itself.
                    onFilterReset()
                },
            color = color203,
            style = typography.bodyMnormalRoboto
        )
    }

}
