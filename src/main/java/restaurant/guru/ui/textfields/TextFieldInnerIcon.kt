/*
 * Models the icon slot of a text field as a sealed set of variants, each exposing its drawing
 * through the content property. The base getter yields null, and None keeps it, so that variant
 * has nothing to draw. The optional click handler lives in the base class, and the drawing
 * variants add a click modifier only when a handler is present. Each content getter builds a fresh
 * lambda on every read, so the icon uses the property values current at that moment.
 */
package restaurant.guru.ui.textfields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.dimens

/**
 * Subclasses read this one shared handler; null means the icon is drawn without any click
 * modifier.
 */
sealed class TextFieldInnerIcon(val clickable: (() -> Unit)? = null) {
    /**
     * Null by default; variants that draw something override it.
     */
    open val content: (@Composable () -> Unit)?
        get() = null

    class PainterIcon(
        val painter: Painter,
        val tint: Color,
        val size: Dp = 15.dp,
        val isClickEnable: Boolean = true,
        clickable: (() -> Unit)? = null
    ) : TextFieldInnerIcon(clickable) {
        /**
         * Size is applied whether or not the icon is clickable, and it defaults to 15.dp.
         */
        override val content: @Composable () -> Unit
            get() = {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = (if (clickable != null) {
                        // isClickEnable is forwarded separately, so the handler can stay set while
                        // the enable flag is false.
                        Modifier.noRippleClickable(enable = isClickEnable) { clickable() }
                    } else {
                        Modifier
                    }).size(size),
                    tint = tint
                )
            }
    }

    class VectorIcon(
        val vector: ImageVector,
        val tint: Color = Color.Unspecified,
        val modifier: Modifier = Modifier,
    ) : TextFieldInnerIcon() {
        /**
         * Any tint other than Color.Unspecified becomes a tint color filter, while the default
         * leaves the image colors untouched.
         */
        override val content: @Composable () -> Unit
            get() = {
                Image(
                    imageVector = vector,
                    contentDescription = null,
                    modifier = (if (clickable != null) {
                        // The caller's modifier is chained with then after any click modifier
                        // rather than replacing it.
                        Modifier.clickable { clickable() }
                    } else {
                        Modifier
                    }).then(modifier),
                    colorFilter = if (tint != Color.Unspecified) ColorFilter.tint(tint) else null
                )
            }
    }

    class PainterImage(
        val painter: Painter,
        val isVisible: Boolean = true,
        clickable: (() -> Unit)? = null
    ) : TextFieldInnerIcon(clickable) {
        /**
         * AnimatedVisibility fades the image in or out when isVisible changes, instead of dropping
         * it abruptly.
         */
        override val content: @Composable () -> Unit
            get() = {
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = if (clickable != null) {
                            // Clip comes before padding and click, so the dp2 padding is part of
                            // the touch area and the drawn press feedback stays within the rounded
                            // corners; an image without a handler gets no padding.
                            Modifier
                                .clip(shape = RoundedCornerShape(MaterialTheme.dimens.dp2))
                                .padding(MaterialTheme.dimens.dp2)
                                .clickable { clickable() }
                        } else {
                            Modifier
                        }
                    )
                }
            }
    }

    /**
     * Takes any composable as its content and sets no click handler.
     */
    class ComposableIcon(override val content: @Composable () -> Unit) :
        TextFieldInnerIcon()

    /**
     * Stands for no icon.
     */
    object None : TextFieldInnerIcon()
}
