/*
 * Draws a pill-shaped ratings sort chip as a lazy list item, and a tap on it calls the intent's
 * onRatingsClick. The border color depends on isRatings and isShadow. The icon tint depends on
 * isRatings and on whether the key selected in sortWidgetInfo matches a known Sort id.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.blackPanther
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.gray87
import restaurant.guru.ui.theme.lightsWhite

@Composable
internal fun LazyItemScope.RatingsSortItem(
    modifierShadow: Modifier,
    intent: PlacesIntent,
    isRatings: State<Boolean>,
    isShadow: Boolean,
    sortWidgetInfo: SortWidgetInfo
) {
    // Clipping before clickable keeps the ripple inside the 21dp rounded shape, and the final
    // padding insets the icon inside the 32dp pill. The border is color203 while ratings are
    // active. Otherwise it is gray87 without shadow, or lightsWhite with shadow, which matches the
    // fill.
    val modifier = modifierShadow
        .height(MaterialTheme.dimens.dp32)
        .clip(RoundedCornerShape(21.dp))
        .clickable { intent.onRatingsClick() }
        .background(
            lightsWhite,
            RoundedCornerShape(21.dp)
        )
        .border(
            MaterialTheme.dimens.dp1,
            if (isRatings.value)
                color203
            else if (!isShadow) gray87 else lightsWhite,
            RoundedCornerShape(21.dp)
        )
        .padding(
            horizontal = MaterialTheme.dimens.dp16,
            vertical = MaterialTheme.dimens.dp8
        )
    Box(modifier = modifier) {
        val sortId = sortWidgetInfo.sortSelected.key
        // A selected sort that matches a known Sort entry gets the dark tint
        val tint = if (Sort.entries.any { it.sortId == sortId }) {
            blackPanther
        } else if (isRatings.value) {
            // This branch runs only when the selected key matches no Sort entry. A matching key
            // with isRatings true still yields blackPanther.
            color203
        } else {
            aluminium
        }
        Icon(
            painter = painterResource(R.drawable.ic_filter_ratings),
            contentDescription = null,
            tint = tint
        )
    }
}
