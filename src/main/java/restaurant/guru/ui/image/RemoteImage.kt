/*
 * Shows an image loaded from a URL inside a Box. The caller's modifier sizes and places the Box,
 * and the loader is stretched to fill it, receiving the scale, color filter and both placeholders
 * as given.
 */
package restaurant.guru.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.Placeholder
import restaurant.guru.utils.image.GuruImageGlideLoader

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Inside,
    colorFilter: ColorFilter? = null,
    placeholder: Placeholder? = null,
    secondPlaceholder: Placeholder? = null,
) {
    Box(modifier = modifier) {
        // matchParentSize measures the loader only after the Box's size is known, so the loader
        // fills the Box without changing the Box's own size.
        GuruImageGlideLoader(
            Modifier.matchParentSize(),
            url,
            contentScale,
            placeholder,
            secondPlaceholder,
            null,
            colorFilter
        )
    }
}
