package restaurant.guru.utils.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder
import com.bumptech.glide.RequestBuilder
import restaurant.guru.utils.glide.GlideLoadSpeedStubListener

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GuruImageGlideLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    scale: ContentScale = ContentScale.Crop,
    placeholder: Placeholder? = null,
    errorPlaceholder: Placeholder? = null,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // Keyed on onStart and onEnd so recomposition passes the same transform instance to GlideImage
    // unless a callback changes; each call adds one listener: onStart runs when the image has loaded, onEnd when it failed.
    val requestBuilder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = remember(onStart, onEnd) {
        { builder ->
            builder.addListener(GlideLoadSpeedStubListener(onStart, onEnd))
        }
    }

    GlideImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
        colorFilter = colorFilter,
        loading = placeholder,
        failure = errorPlaceholder,
        requestBuilderTransform = requestBuilder
    )
}
