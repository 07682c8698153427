/*
 * Renders one feature card: an image loaded from the item's URL, a small gap, then its title,
 * stacked in a column aligned to the top and start. Taps on the image pass the item's id to the
 * supplied FeatureIntent, so the code implementing that intent decides what happens.
 */
package restaurant.guru.presentation.screens.features.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.features.models.FeatureIntent
import restaurant.guru.presentation.screens.tab_dishes.models.FeatureWidgetInfo
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
fun FeatureWidget(
    data: FeatureWidgetInfo,
    intent: FeatureIntent,
) {
    // Remembered so the placeholder painter is built once and reused across recompositions instead
    // of being recreated each time.
    val painter = rememberVectorPainter(PlaceHomePlaceholder)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // Only the image is clickable, so taps on the title are not forwarded. The clip comes
        // before the size and click modifiers, which keeps drawing and the click ripple inside the
        // rounded corners. The same painter fills both placeholder arguments.
        GuruImageGlideLoader(
            Modifier
                .clip(shape = RoundedCornerShape(MaterialTheme.dimens.dp10))
                .fillMaxWidth()
                .height(MaterialTheme.dimens.dp100)
                .background(color = Color.Unspecified, shape = RoundedCornerShape(MaterialTheme.dimens.dp16))
                .clickable { intent.onFeatureClick(data.id) },
            data.imageUrl,
            ContentScale.Crop,
            placeholder(painter),
            placeholder(painter),
            null,
        )
        
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        
        // The style comes from the app's own typography object rather than from
        // MaterialTheme.typography.
        Text(
            text = data.title,
            style = typography.bodyMnormalRoboto
        )
    }
}
