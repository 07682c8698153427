/*
 * Draws one photo of a review answer as a lazy-list cell: a clipped, theme-sized image loaded
 * through GuruImageGlideLoader, with the ic_place drawable as placeholder. The list index selects
 * the photo string from items. A tap goes through AnswerReviewPhotoClick, which reports the
 * answer's comment id and not the photo, so every photo of one answer triggers the same intent
 * call.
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
import restaurant.guru.presentation.screens.common.models.PlaceCommentAnswerInfo
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.image.GuruImageGlideLoader

class PlaceReviewAnswerItemContent(
    private val items: List<String>,
    private val intent: PlaceReviewPreviewIntent,
    private val info: PlaceCommentAnswerInfo,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, because List.get throws IndexOutOfBoundsException
        // otherwise.
        val photo = items.get(index)
        val modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .size(MaterialTheme.dimens.dp72)
        // Keyed on intent and info only, so recomposition reuses the handler until either changes;
        // the photo is left out of the key because the handler never reads it.
        val onClick = remember(intent, info) { AnswerReviewPhotoClick(intent, info) }
        // clickable comes after clip, so its ripple is drawn inside the rounded corners.
        val clickableModifier = modifier.clickable(onClick = onClick)
        val crop = ContentScale.Crop
        val fallbackPlaceholder = placeholder(R.drawable.ic_place)
        // The ic_place drawable is passed twice, once built inline and once as
        // fallbackPlaceholder, and the final argument is null.
        GuruImageGlideLoader(
            clickableModifier,
            photo,
            crop,
            placeholder(R.drawable.ic_place),
            fallbackPlaceholder,
            null,
        )
    }
}
