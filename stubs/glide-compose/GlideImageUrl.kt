// Stand-in for the GlideImage overload that the app's copy of Glide's Compose integration
// (restaurant.guru.compose.integration.compose, library code moved under the app's package) carried beside the
// library's own: an image by URL with one placeholder and a request-builder hook, handed on to the served GlideImage.
@file:JvmName("GlideImageByUrlKt")

package com.bumptech.glide.integration.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Placeholder? = null,
    onComplete: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
) {
    GlideImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = placeholder,
        requestBuilderTransform = onComplete,
    )
}
