/*
 * Draws the comment field for the sheet, using scroll and text state passed in by the caller.
 * Content builds a BasicTextField capped at 2000 characters and fixed at three lines tall, with a
 * scrollbar bound to the same ScrollState. A Material DecorationBox wraps the field. It shows a
 * placeholder while the text is empty and a live "count / 2000" counter below.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.scrollBar.verticalScrollbar
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.typography

/**
 * The class holds no state of its own. Both fields are owned by the caller, so recreating this
 * object loses neither text nor scroll position.
 */
internal class ReviewBottomSheetContentEditor(
    private val scrollState: ScrollState,
    private val textFieldState: TextFieldState,
) {
    @Composable
    fun Content() {
        // maxLength(2000) rejects any edit that would make the text longer than 2000 characters.
        // The counter below hard-codes the same 2000, so change both together. Because lineLimits
        // sets min and max to 3, the field is always three lines tall. Longer text scrolls within
        // scrollState, and verticalScrollbar reads that same state to draw its thumb.
        BasicTextField(
            state = textFieldState,
            inputTransformation = InputTransformation.maxLength(2000),
            modifier = Modifier
                .fillMaxWidth()
                .background(color208, RoundedCornerShape(10.dp))
                .verticalScrollbar(scrollState)
                .height(IntrinsicSize.Max)
                .padding(8.dp),
            textStyle = typography.bodyLnormalRoboto,
            scrollState = scrollState,
            lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 3, maxHeightInLines = 3),
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable (() -> Unit)) {
                    // Remembered so the same source survives recompositions of the decoration.
                    val interactionSource = remember { MutableInteractionSource() }
                    // value is passed as a plain string so the box can tell when the text is empty
                    // and show the placeholder. The container and indicator colours are
                    // transparent, so the rounded color208 background from the field's modifier
                    // shows through.
                    TextFieldDefaults.DecorationBox(
                        value = textFieldState.text.toString(),
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = false,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = {
                            Text(
                                text = stringResource(R.string.reviews_complain_comment_placeholder),
                                color = grey,
                                style = typography.bodyLnormalRoboto,
                            )
                        },
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = darkGrey,
                            unfocusedTextColor = darkGrey,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = darkGrey,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        contentPadding = PaddingValues(4.dp),
                        supportingText = {
                            Text(
                                text = "${textFieldState.text.length} / 2000",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = 8.dp),
                                style = typography.bodySnormalRoboto,
                                textAlign = TextAlign.End,
                                color = grey,
                            )
                        }
                    )
                }
            }
        )
    }
}
