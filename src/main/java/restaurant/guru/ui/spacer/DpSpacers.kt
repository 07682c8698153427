package restaurant.guru.ui.spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The receiver forms some screens call (dimens.dp4.SpacerHeight()); kept apart from the
 * declarations, whose JVM signatures these would repeat.
 */
@Composable
fun Dp.SpacerHeight() = SpacerHeight(this)

@Composable
fun Dp.SpacerWidth() = SpacerWidth(this)
