package restaurant.guru.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TransparentButton(
    modifier: Modifier = Modifier,
    state: ButtonLogicalState = ButtonLogicalState.ENABLED,
    text: String,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit,
) {
    // Height is fixed at 50.dp, and padding defaults to zero, so callers who want an inset
    // must pass values.
    BaseButton(
        modifier = modifier,
        state = state,
        text = text,
        style = TransparentStyle,
        buttonHeight = 50.dp,
        contentPadding = values,
        onClick = onClick,
    )
}
