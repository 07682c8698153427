/*
 * Renders one favorite place as a tappable card, with the preview beside the place info in a top
 * row and a ratings strip below. A tap anywhere on the card sends the place id through the intent,
 * which the preview also receives.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import restaurant.guru.presentation.screens.places.compose.PlaceInfoWidget
import restaurant.guru.presentation.screens.places.compose.PlacePreviewWidget
import restaurant.guru.presentation.screens.places.compose.PlaceRatingsWidget
import restaurant.guru.presentation.screens.places.compose.PlaceWidgetIntent
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.theme.dimens

/**
 * The sort choice is passed on as a State object, not its value, so only the ratings widget reads
 * it.
 */
@Composable
fun PlaceFavoriteWidgetInfo(
    data: PlaceFullWidgetInfo,
    intent: PlaceWidgetIntent,
    placeholder: VectorPainter,
    isSortSelected: State<PlacesSort>
) {
    // Because clickable and background come before padding, the tap target and background color
    // also cover the padded edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { intent.onPlaceClick(data.placeId) }
            .background(data.placeBackgroundColor)
            .padding(MaterialTheme.dimens.dp16),
        Arrangement.Top,
        Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top
        ) {
            PlacePreviewWidget(data, placeholder, intent)
            // The Michelin agency entry goes as a separate argument alongside the full data.
            PlaceInfoWidget(data, data.agencyMichelin)
        }

        // Rating visibility is read as its current value here, while agencies pass straight
        // through.
        PlaceRatingsWidget(
            isRatingVisible = data.isRatingVisible.value,
            agencies = data.agencies,
            isSortSelected = isSortSelected
        )
    }
}
