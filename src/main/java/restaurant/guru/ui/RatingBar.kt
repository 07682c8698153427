/*
 * Draws a row of five star icons filled up to a rating. RatingBar loads both drawables as bitmaps,
 * sizes a Box to fit five icons and the gaps between them, and paints through drawRating in
 * drawBehind. drawRating paints every empty star first. Inside a drawWithLayer layer it then
 * paints every full star and erases them from the rating's x position to the end, so the empty
 * stars show through past the rating.
 */
package restaurant.guru.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import restaurant.guru.R

/**
 * Sets how many stars are drawn, and is also the default scale that a rating is measured on.
 */
private const val DEFAULT_RATING = 5f

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    maxRating: Float = DEFAULT_RATING,
    spacing: Dp = 0.dp,
    @DrawableRes emptyIcon: Int = R.drawable.ic_star_new_empty,
    @DrawableRes filledIcon: Int = R.drawable.ic_star_new_full
) {
    // Each icon is rasterized at its intrinsic size. The empty icon's size sets every star's slot,
    // so the full icon is expected to match it.
    val imageEmpty = LocalContext.current.resources.getDrawable(emptyIcon).toBitmap().asImageBitmap()
    val imageFull = LocalContext.current.resources.getDrawable(filledIcon).toBitmap().asImageBitmap()
    val itemHeight = with(LocalDensity.current) { imageEmpty.height.toDp() }
    val itemWidth = with(LocalDensity.current) { imageEmpty.width.toDp() }
    val spacingPx = with(LocalDensity.current) { spacing.toPx() }
    // The count comes from DEFAULT_RATING, not maxRating, so a rating out of 10 still draws five
    // stars.
    val maxStarsCount = DEFAULT_RATING.toInt()
    // Five icons plus four gaps; for example, 24.dp icons with 4.dp spacing give 120 + 16 =
    // 136.dp.
    val totalWidth = (itemWidth * maxStarsCount) + spacing * (maxStarsCount - 1)
    // Scale the rating onto the fixed five-star range
    val ratingToPercent = rating / (maxRating / DEFAULT_RATING)

    Box(modifier = modifier
        .width(totalWidth)
        .height(itemHeight)
        .drawBehind {
            // The rating passed here is measured in stars; for example, rating 7 with maxRating 10
            // becomes 7 / 2 = 3.5.
            drawRating(
                drawScope = this,
                rating = ratingToPercent,
                image = imageEmpty,
                imageFull = imageFull,
                space = spacingPx
            )
        }
    )
}

private fun drawRating(
    drawScope: DrawScope,
    rating: Float,
    image: ImageBitmap,
    imageFull: ImageBitmap,
    space: Float,
) = with(drawScope) {
    val maxStarVal = DEFAULT_RATING
    val imageSizeWidth = image.width.toFloat()
    val imageHeight = size.height

    /**Draw Empty Stars*/
    repeat(maxStarVal.toInt()) {
        drawImage(
            image,
            Offset(x = ((it * imageSizeWidth) + (it * space)), y = 0f)
        )
    }

    /** Draw Full Stars */
    drawWithLayer(drawScope) {
        repeat(maxStarVal.toInt()) { i ->
            drawImage(
                imageFull,
                Offset(x = ((i * imageSizeWidth) + (i * space)), y = 0f)
            )
        }
        // The right edge of the last star, which is where the cleared strip ends.
        val lengthStars =
            maxStarVal * imageSizeWidth + (maxStarVal - 1) * space
        // Each whole star before the cut adds one gap. With 3.5, 40px icons and 8px spacing this
        // gives 140 + 24 = 164, halfway across the fourth star, which spans 144 to 184.
        val centerX = rating * imageSizeWidth + (space * (rating.toInt()))
        // Clear the part of the full stars beyond the rating
        drawRect(
            Color.Transparent,
            Offset(
                x = centerX,
                y = 0f
            ),
            Size(
                width = lengthStars - centerX,
                height = imageHeight
            ),
            blendMode = BlendMode.SrcIn
        )
    }
}

private fun drawWithLayer(drawScope: DrawScope, block: DrawScope.() -> Unit) {
    val nativeCanvas = drawScope.drawContext.canvas.nativeCanvas
    // The offscreen layer limits the SrcIn clear to the full stars drawn inside it, so the empty
    // stars beneath stay visible once restoreToCount composites the layer back.
    val layer = nativeCanvas.saveLayer(null, null)
    drawScope.block()
    nativeCanvas.restoreToCount(layer)
}
