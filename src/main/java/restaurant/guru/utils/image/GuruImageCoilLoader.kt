/*
 * Shows an image from any Coil model in Compose, cropping by default. It can show an optional
 * placeholder and tint, and it turns Coil's success and error states into callbacks without
 * arguments.
 */
package restaurant.guru.utils.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

@Composable
fun GuruImageCoilLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    scale: ContentScale = ContentScale.Crop,
    painter: Painter? = null,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
) {
    // The loading state is ignored. The no-op lambda is remembered with no keys, so the same
    // instance is passed on every recomposition.
    val onLoading = remember {
        { stateLoading: AsyncImagePainter.State.Loading ->
        }
    }
    // Keyed on the caller's callback, a new onSuccess replaces the wrapper, while an unchanged one
    // keeps it stable across recompositions.
    val onSuccessImpl = remember(onSuccess) {
        { stateSuccess: AsyncImagePainter.State.Success ->
            onSuccess()
        }
    }
    val onErrorImpl = remember(onError) {
        { stateError: AsyncImagePainter.State.Error ->
            onError()
        }
    }
    // The painter goes only to the placeholder and no error image is passed.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        onLoading = onLoading,
        onSuccess = onSuccessImpl,
        onError = onErrorImpl,
        colorFilter = colorFilter,
        contentScale = scale,
        placeholder = painter,
    )
}
