/*
 * Draws one related-place row of the lazy list. It casts the item at the index to
 * PlaceRelatedWidgetInfo, shows it with a click callback built from the screen and that info, and
 * follows it with a dp10 spacer.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.restaurant.composable.PlaceRelated
import restaurant.guru.presentation.screens.restaurant.model.PlaceRelatedWidgetInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceRelatedItemContent(
    private val items: List<Any?>,
    private val screen: PlaceScreen,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val info: PlaceRelatedWidgetInfo = items[index] as PlaceRelatedWidgetInfo
        // Keyed on both screen and info, so a different item gets a fresh callback.
        val onClick = remember(screen, info) { RelatedClickCallback(screen, info) }
        PlaceRelated(info, onClick)
        SpacerHeight(height = MaterialTheme.dimens.dp10)
    }
}
