/*
 * Draws the app's text buttons with Jetpack Compose. PrimaryButtonNormal and SecondaryButtonNormal
 * fix the height to NORMAL_BUTTON_HEIGHT_DP, pick a ButtonStyle and hand everything to BaseButton.
 * BaseButton turns ButtonLogicalState into either a tinted box with a spinner or a Material3
 * Button coloured from the style. ButtonsPreview lays out sample buttons so the states can be
 * checked side by side.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.Red

/**
 * Shared height in dp for both wrappers; BaseButton sizes the loading spinner from it, so 50 gives
 * a 30dp spinner.
 */
const val NORMAL_BUTTON_HEIGHT_DP = 50

/**
 * The style can be overridden here, unlike the secondary variant. The values padding is passed on
 * as the button's content padding and defaults to zero on every side.
 */
@Composable
fun PrimaryButtonNormal(
    modifier: Modifier = Modifier,
    state: ButtonLogicalState = ButtonLogicalState.ENABLED,
    style: ButtonStyle = PrimaryNormalStyle,
    text: String,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit
) {
    BaseButton(
        modifier = modifier,
        state = state,
        text = text,
        style = style,
        buttonHeight = NORMAL_BUTTON_HEIGHT_DP.dp,
        contentPadding = values,
        onClick = onClick
    )
}

/**
 * The style is fixed to SecondaryNormalStyle and callers cannot replace it; otherwise this matches
 * PrimaryButtonNormal.
 */
@Composable
fun SecondaryButtonNormal(
    modifier: Modifier = Modifier,
    state: ButtonLogicalState = ButtonLogicalState.ENABLED,
    text: String,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit
) {
    BaseButton(
        modifier = modifier,
        state = state,
        text = text,
        style = SecondaryNormalStyle,
        buttonHeight = NORMAL_BUTTON_HEIGHT_DP.dp,
        contentPadding = values,
        onClick = onClick
    )
}

/**
 * Only ENABLED lets onClick fire. LOADING draws no button at all, so text and onClick are unused
 * in that state. The opt-in is required because LocalRippleConfiguration is an experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    state: ButtonLogicalState = ButtonLogicalState.ENABLED,
    text: String,
    style: ButtonStyle,
    buttonHeight: Dp,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    // Both branches run inside this provider, so the Material Button takes the style's ripple
    // instead of the theme default.
    CompositionLocalProvider(LocalRippleConfiguration provides style.rippleConfiguration) {
        // A disabled button keeps its border width but takes the disabled content color
        val border = if (state == ButtonLogicalState.DISABLED && style.border != null) {
            // The null check in the condition above guarantees that `!!` cannot throw here.
            BorderStroke(style.border!!.width, style.disabledContentColor)
        } else style.border

        // Any state other than LOADING renders the Material button. In that case enabled is true
        // only for ENABLED, so DISABLED shows the style's disabled colours and ignores taps.
        when (state) {
            // The loading branch is a plain Box with no click handling. It keeps the caller's
            // modifier, height and shape so the layout does not jump when the state changes, and
            // it shows a DarkGrey fill at 30% alpha in place of the style colours.
            ButtonLogicalState.LOADING ->
                Box(
                    modifier = modifier
                        .height(buttonHeight)
                        .clip(style.shape)
                        .background(DarkGrey.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Sized as buttonHeight minus 20dp, so a 50dp button gets a 30dp spinner with
                    // 10dp of space above and below.
                    CircularProgressIndicator(
                        modifier = Modifier.size(buttonHeight - 20.dp),
                        color = Red
                    )
                }
            else ->
                Button(
                    modifier = modifier
                        .clip(style.shape)
                        .height(buttonHeight),
                    enabled = state == ButtonLogicalState.ENABLED,
                    shape = style.shape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = style.fillColor,
                        contentColor = style.contentColor,
                        disabledContainerColor = style.disabledFillColor,
                        disabledContentColor = style.disabledContentColor,
                    ),
                    elevation = null,
                    border = border,
                    onClick = onClick,
                    contentPadding = contentPadding,
                    content = {
                        ButtonContent(text = text)
                    }
                )
        }
    }
}

/**
 * Shows the enabled, disabled and loading states. Primary buttons appear both half-width and
 * full-width, secondary buttons only full-width.
 */
@Preview()
@Composable
fun ButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both buttons in this row use weight(1f), so they split the full width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrimaryButtonNormal(
                modifier = Modifier.weight(1f),
                state = ButtonLogicalState.ENABLED,
                text = "I'm Primary Button"
            ) {
            }
            PrimaryButtonNormal(
                modifier = Modifier.weight(1f),
                state = ButtonLogicalState.DISABLED,
                text = "I'm Primary Button"
            ) {
            }
        }
        PrimaryButtonNormal(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonLogicalState.ENABLED,
            text = "I'm Primary Button"
        ) {
        }
        PrimaryButtonNormal(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonLogicalState.DISABLED,
            text = "I'm Primary Button"
        ) {
        }
        // Shows the LOADING branch, so the secondary style's colours are not visible here, only
        // the grey box and the red spinner.
        SecondaryButtonNormal(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonLogicalState.LOADING,
            text = "I'm Secondary Button"
        ) {
        }
        SecondaryButtonNormal(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonLogicalState.DISABLED,
            text = "I'm Secondary Button"
        ) {
        }
    }
}
