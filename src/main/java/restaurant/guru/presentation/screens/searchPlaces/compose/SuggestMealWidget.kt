/*
 * Renders one clickable suggestion row for a meal: a leading visual, then the meal name on a
 * single ellipsized line. The leading visual is the meal's remote image when one is given,
 * otherwise a tinted dish icon. The caller's onClick handles the tap, and the widget keeps no
 * state.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.ui.icons.dish
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun SuggestMealWidget(
    meal: SuggestMeal,
    onClick: () -> Unit
) {
    // Padding follows clickable, so the whole padded row reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isNotBlank treats an empty or whitespace-only image value as absent, so no image load is
        // attempted for it.
        if (meal.image.isNotBlank()) {
            RemoteImage(
                url = meal.image,
                modifier = Modifier.size(MaterialTheme.dimens.dp24),
                contentScale = ContentScale.Crop
            )
        } else {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            // The top padding shifts it down relative to the centered text.
            Icon(
                imageVector = dish,
                contentDescription = null,
                modifier = Modifier.padding(top = MaterialTheme.dimens.dp4),
                tint = color203
            )
        }
        SpacerWidth(MaterialTheme.dimens.dp10)
        // The name gets no weight, so it takes the width left after the icon and spacer. Text past
        // that width is cut with an ellipsis.
        Text(
            text = meal.name,
            modifier = Modifier,
            color = darkGrey,
            style = typography.bodyMnormalRoboto,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
