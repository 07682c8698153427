/*
 * Draws the ratings chip of the places filter panel: a rounded, outlined 32dp box whose icon color
 * shows whether ratings are on and whether the selected sort matches a Sort entry. Taps go to the
 * PlacesIntent through onRatingsClick; the chip does not change any state itself.
 */
package restaurant.guru.presentation.screens.filters.compose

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
import androidx.compose.ui.Alignment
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
import restaurant.guru.ui.theme.grey83

/**
 * isRatings is read as Compose State, so a change to it recomposes the chip; sortWidgetInfo is
 * read as a plain value.
 */
internal class PlacesFilterBottomSheetPanelItemRatings(
    private val intent: PlacesIntent,
    private val sortWidgetInfo: SortWidgetInfo,
    private val isRatings: State<Boolean>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Here clip and clickable come before the border, so the ripple is cut to the 21dp shape
        // and the outline is drawn over it; padding stays innermost, so the whole chip takes taps.
        Box(
            modifier = Modifier
                .height(MaterialTheme.dimens.dp32)
                .clip(RoundedCornerShape(21.dp))
                .clickable { intent.onRatingsClick() }
                .border(
                    MaterialTheme.dimens.dp1,
                    grey83,
                    RoundedCornerShape(21.dp)
                )
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = MaterialTheme.dimens.dp8
                ), contentAlignment = Alignment.TopStart
        ) {
            // Highlighted while ratings are active, dark when the selected sort is a known one
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_ratings),
                contentDescription = null,
                tint = if (isRatings.value) color203 else if (Sort.entries.any { it.sortId == sortWidgetInfo.sortSelected.key }) {
                    // Example: with isRatings false, a sortSelected.key equal to some entry's
                    // sortId gives blackPanther, and no match gives aluminium. When isRatings is
                    // true it wins over both.
                    blackPanther
                } else aluminium
            )
        }

    }
}
