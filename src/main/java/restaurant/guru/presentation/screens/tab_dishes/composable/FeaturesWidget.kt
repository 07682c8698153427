/*
 * Renders the features section of the dishes tab: a header row with a title and an underlined link
 * that shows data.count, then a horizontally scrolling row of feature cards built from
 * data.features. Each card is a cropped remote image with its title below it. Taps on the link and
 * on the cards go to the shared DishesIntent, and a card tap passes that card's id. One
 * VectorPainter is handed to every card and serves as both image placeholders. FeaturesWidget
 * emits the header, the spacer and the row with no container of its own, so the caller's layout
 * decides how they stack.
 */
package restaurant.guru.presentation.screens.tab_dishes.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.tab_dishes.models.DishesIntent
import restaurant.guru.presentation.screens.tab_dishes.models.FeatureWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.FeaturesWidgetInfo
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun FeaturesWidget(
    data: FeaturesWidgetInfo,
    intent: DishesIntent,
    placeholder: VectorPainter
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.dimens.dp16
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.features_title),
            style = typography.titleAkrobatH3
        )
        // The modifier order matters here: clip comes before clickable, so the press feedback
        // stays inside the 8dp rounded shape. Padding comes after clickable, so the 4dp around the
        // text also counts as part of the tap target.
        Text(
            text = stringResource(R.string.all_with_count, data.count),
            modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                .clickable { intent.onShowAllFeatureClick() }
                .padding(MaterialTheme.dimens.dp4),
            color = color203,
            textDecoration = TextDecoration.Underline,
            style = typography.bodyMnormalRoboto
        )
    }
    SpacerHeight(MaterialTheme.dimens.dp16)
    // Using contentPadding instead of a padding modifier lets the cards scroll right up to the
    // screen edges, while the first and last cards still rest 16dp in from them.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.dimens.dp16
        ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
    ) {
        // Keying by id keeps each card's identity when the list changes. LazyRow rejects repeated
        // keys, so the ids in data.features must be unique.
        items(data.features, key = { it.id }) { feature ->
            FeatureWidget(
                info = feature,
                intent = intent,
                painter = placeholder
            )
        }
    }
}

@Composable
private fun FeatureWidget(
    info: FeatureWidgetInfo,
    intent: DishesIntent,
    painter: VectorPainter
) {
    // The whole column is the tap target, so a tap on either the image or the title reports this
    // card's id.
    Column(
        modifier = Modifier
            .noRippleClickable { intent.onFeatureClick(info.id) },
        horizontalAlignment = Alignment.Start
    ) {
        // The image is fixed at 160 by 100 dp. Crop fills that box and cuts off any overflow, and
        // the 10dp clip rounds its corners.
        RemoteImage(
            url = info.imageUrl,
            modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                .size(
                    width = MaterialTheme.dimens.dp160,
                    height = MaterialTheme.dimens.dp100
                )
                .background(
                    Color.Unspecified,
                    RoundedCornerShape(MaterialTheme.dimens.dp16)
                ),
            contentScale = ContentScale.Crop,
            placeholder = placeholder(painter),
            secondPlaceholder = placeholder(painter)
        )
        SpacerHeight(MaterialTheme.dimens.dp6)
        Text(
            text = info.title,
            style = typography.robotoMedium13sp
        )
    }
}
