/*
 * Renders a stateless bottom sheet that asks the user to rate the app. The caller owns the rating,
 * comment, button state and the thanks flag, and receives every user action through callbacks.
 * When showThanks is set, a thank-you panel replaces the whole form. Otherwise the form shows a
 * close icon, a title, a star bar, an optional comment field and a send button. The comment field
 * appears only for ratings from just above zero up to just below four.
 */
package restaurant.guru.presentation.screens.reviewApp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.presentation.screens.review.add_review.compose.ErrorMessage
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.rating_bar.RatingBar
import restaurant.guru.ui.rating_bar.RatingInterval
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Holds no state of its own, so each callback only reports intent. For example, tapping a star
 * calls onRatingChange, but the bar keeps drawing the passed-in rating until the caller recomposes
 * with the new value.
 */
@Composable
fun ReviewAppBottomSheet(
    modifier: Modifier,
    rating: Float,
    comment: TextFieldState,
    buttonState: ButtonLogicalState,
    showThanks: Boolean,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit,
    onRatingChange: (Float) -> Unit,
    onCommentChange: (TextFieldValue) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The thanks branch swaps out the entire form, so neither the close icon nor the send
        // button is drawn while showThanks is true.
        if (showThanks) {
            ReviewAppThanksContent()
        } else {
            // Closing is done with noRippleClickable on the icon, so a tap gives no ripple
            // feedback.
            Image(
                modifier = Modifier
                    .align(Alignment.End)
                    .noRippleClickable { onCloseClick() },
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
            )
            SpacerHeight(MaterialTheme.dimens.dp16)
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .fillMaxWidth(),
                text = stringResource(R.string.review_app_title),
                color = darkGrey,
                style = typography.titleAkrobatH4,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))

            // The trailing lambda forwards the picked value unchanged. This sheet never clamps or
            // rounds it.
            RatingBar(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                rating = rating,
                spaceBetween = MaterialTheme.dimens.dp10,
                ratingInterval = RatingInterval.Full,
                starColor = Color(0xFFB61923),
                emptyColor = Color(0xFFD4D2D2),
            ) {
                onRatingChange(it)
            }

            // A short comment field is offered only for low ratings
            if (rating != 0F && rating < 4F) {
                Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))

                // onValueChange rejects any edit that would make the text longer than 2000
                // characters, and it drops the whole edit rather than trimming it. For example,
                // pasting 50 characters into 1980 existing ones changes nothing. The counter reads
                // comment.text.length from the passed-in state, so it only counts text the caller
                // has accepted.
                SecondaryAppTextField(
                    modifier = Modifier
                        .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
                        .fillMaxWidth(),
                    state = comment,
                    onValueChange = {
                        if (it.text.length <= 2000) {
                            onCommentChange(it)
                        }
                    },
                    singleLine = false,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    textStyle = typography.bodyLnormalRoboto,
                    minLines = 5,
                    maxLines = 5,
                    colors = TextFieldBorderColors(
                        color208,
                        color208,
                        color206,
                    ),
                    placeholder = {},
                    trailingContent = {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = MaterialTheme.dimens.dp10),
                            text = "${comment.text.length} / 2000",
                            color = aluminium,
                            textAlign = TextAlign.End,
                            style = typography.bodySnormalRoboto,
                        )
                    }
                )

                // The error display receives the same comment state, so any message it shows sits
                // directly under the field and is hidden together with it.
                ErrorMessage(comment)
            }

            Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))

            // onSendClick carries no arguments. The caller must already hold the rating and
            // comment from earlier callbacks, and it controls whether sending is allowed through
            // buttonState.
            SecondaryButtonNormal(
                modifier = Modifier.fillMaxWidth(),
                state = buttonState,
                text = stringResource(R.string.send),
                onClick = onSendClick,
            )
            // This spacer grows by the soft-keyboard inset, which lifts the send button above the
            // keyboard while the comment is being typed.
            Spacer(modifier = Modifier.imePadding())
        }
    }
}

/**
 * The ColumnScope receiver is needed for align(Alignment.CenterHorizontally) on each child, so
 * this can only be called from inside a Column, as the parent composable does.
 */
@Composable
private fun ColumnScope.ReviewAppThanksContent() {
    SpacerHeight(MaterialTheme.dimens.dp30)

    Image(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        painter = painterResource(id = R.drawable.ic_success),
        contentDescription = null,
    )

    SpacerHeight(MaterialTheme.dimens.dp30)

    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.review_app_thanks_title),
        color = darkGrey,
        style = typography.titleAkrobatH4,
    )

    SpacerHeight(MaterialTheme.dimens.dp30)
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.review_app_thanks_description),
        color = darkGrey,
        textAlign = TextAlign.Center,
        style = typography.bodyLnormalRoboto,
    )
    SpacerHeight(MaterialTheme.dimens.dp200)
}
