@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.common.review

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }
            val photo = items.get(index)
            // Every startReplaceGroup must meet its own endReplaceGroup, or the composer's group
            // stack goes out of step.
            composer.startReplaceGroup(1799605714)
            val modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                .size(MaterialTheme.dimens.dp72)
            composer.startReplaceGroup(-80487529)
            // photo is compared by equality, not identity, so an equal string keeps the remembered
            // handler and a different one replaces it.
            val invalid = composer.changedInstance(intent) or composer.changed(photo)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet in this slot, as on first
            // composition.
            if (invalid || remembered === Composer.Empty) {
                remembered = PhotoInReviewClick(intent, photo)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            val clickableModifier = modifier.clickable(onClick = onClick)
            val crop = ContentScale.Crop
            // The same ic_placeholder_corner drawable goes in as both the fourth and the fifth
            // argument.
            val fallbackPlaceholder = placeholder(R.drawable.ic_placeholder_corner)
            GuruImageGlideLoader(
                clickableModifier,
                photo,
                crop,
                placeholder(R.drawable.ic_placeholder_corner),
                fallbackPlaceholder,
                null,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
