/*
 * Renders the place's gallery section as one lazy list item. It shows a spaced, horizontally
 * padded title, then ReviewPhotos, which gets the shared list state and the place's media list.
 * Opening a photo is passed on to the store's onShowGallery.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
internal fun LazyItemScope.PlaceGalleryItem(
        pagerState: LazyListState,
        place: PlaceFullWidgetInfo,
        screen: PlaceScreen
) {

    SpacerHeight(MaterialTheme.dimens.dp30)

    Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.restaurant_gallery),
            color = darkGrey,
            style = typography.titleAkrobatH3
    )

    SpacerHeight(MaterialTheme.dimens.dp15)
    // The callback is remembered with screen as its key, so ReviewPhotos gets the same lambda
    // instance on every recomposition. A new lambda is made only when a different screen object
    // arrives.
    ReviewPhotos(
            pagerState,
            list = place.medias,
            showGallery = remember(screen) { { screen.store.onShowGallery(it) } }
    )
}
