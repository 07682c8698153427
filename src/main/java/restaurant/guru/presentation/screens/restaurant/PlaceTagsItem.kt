/*
 * Lazy-list item that shows the place's tags and restaurant words after a top spacer, with the
 * expanded state taken from the screen state's isTagsFull flag. Each interaction is passed to the
 * screen's store: snippet read-more, a tag tap handed to onAllReviews, and the more control.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceTags
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

internal class PlaceTagsItem(
    private val place: PlaceFullWidgetInfo,
    private val screen: PlaceScreen,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        SpacerHeight(MaterialTheme.dimens.dp30)
        // Handlers are remembered against screen or its store, so their identity stays stable
        // across recompositions.
        PlaceTags(
            place.tags,
            place.restaurantWords,
            isMore = screen.state.isTagsFull,
            onMoreReadSnippetClick = remember(screen.store) { screen.store::onReadMoreSnippetClick },
            onTagClick = remember(screen) { { screen.store.onAllReviews(it) } },
            more = remember(screen) { { screen.store.onMoreTags() } }
        )
    }
}
