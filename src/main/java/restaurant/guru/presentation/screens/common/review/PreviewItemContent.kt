/*
 * Draws one review photo as a lazy-list cell: a clipped, theme-sized image loaded through
 * GuruImageGlideLoader, with ic_placeholder_corner as placeholder. The index picks the photo
 * string from items. Tapping the cell hands that same string to the intent through
 * PhotoInReviewClick, so each cell reports its own photo.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.common.review

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.image.GuruImageGlideLoader

class PreviewItemContent(
    private val items: List<String>,
    private val intent: PlaceReviewPreviewIntent,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or List.get throws.
        val photo = items.get(index)
        val modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .size(MaterialTheme.dimens.dp72)
        // The photo is part of the key because the handler carries it. If a different photo lands
        // in this slot, a new handler is built instead of reporting the old one.
        val onClick = remember(intent, photo) { PhotoInReviewClick(intent, photo) }
        // Placing clickable after clip keeps the touch ripple within the rounded shape.
        val clickableModifier = modifier.clickable(onClick = onClick)
        val crop = ContentScale.Crop
        val fallbackPlaceholder = placeholder(R.drawable.ic_placeholder_corner)
        // ic_placeholder_corner is supplied twice, once inline and once as fallbackPlaceholder,
        // with null as the last argument.
        GuruImageGlideLoader(
            clickableModifier,
            photo,
            crop,
            placeholder(R.drawable.ic_placeholder_corner),
            fallbackPlaceholder,
            null,
        )
    }
}
