/*
 * Shows a restaurant description that is cut to four lines with a fade at the bottom, or shown in
 * full. The text is first measured with a Paragraph at the same width and style as the visible
 * Text, and that line count sets both the expanded maxLines and whether a toggle button appears.
 * The caller holds isFull and must flip it inside onMore, since nothing here keeps state.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceDescription(description: String, isFull: Boolean, onMore: () -> Unit) {

    BoxWithConstraints {
        var style = typography.bodyLnormalRoboto
        // Lays out the full text at the available width to find its total line count
        val constraints = Constraints(maxWidth = with(LocalDensity.current){ (maxWidth - 32.dp).toPx().toInt().coerceAtLeast(0)})
        val localDensity = LocalDensity.current
        val localFontFamilyResolver = LocalFontFamilyResolver.current
        // The measured lineCount is used twice, for the expanded maxLines and for the button
        // check, so the measuring style must stay the same as the Text style.
        val paragraph = Paragraph(description, style, constraints, localDensity, localFontFamilyResolver)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier.fillMaxWidth()){
                Text(text = description, modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), color = grey_54,
                    maxLines = if (isFull) paragraph.lineCount else 4,
                    style = typography.bodyLnormalRoboto)

                // BottomCenter places this 20.dp gradient over the last visible line, fading it to
                // white while the text is collapsed.
                if(!isFull) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White
                                    )
                                )
                            )
                    )
                }
            }
            // Text of exactly four lines already fits when collapsed, so the button appears only
            // from five lines on.
            if(paragraph.lineCount > 4) {
                SpacerHeight(MaterialTheme.dimens.dp20)
                PrimaryButtonNormal(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                    text = stringResource(id = if(isFull) R.string.hide else R.string.restaurant_reed_description),
                    onClick = { onMore() })
            }
        }
    }
}
