/*
 * Computes where a dropdown popup goes relative to its anchor. It tries a short list of horizontal
 * and vertical candidate positions in order and takes the first that keeps the popup inside the
 * window, vertically also 48dp clear of both edges. It then reports the anchor and the final popup
 * rectangle through the callback and returns the offset.
 */
package restaurant.guru.ui.popup

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

data class DropdownPopupPositionProvider(
  val contentOffset: DpOffset,
  val density: Density,
  val onPositionCalculated: (
    anchorBounds: IntRect,
    menuBounds: IntRect
  ) -> Unit = { _, _ -> }
) : PopupPositionProvider {
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {
    val edgeOffset = with(density) { 48.dp.roundToPx() }

    // Horizontal position
    val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
    val contentOffsetY = with(density) { contentOffset.y.roundToPx() }
    val leftAlignedX = anchorBounds.left + contentOffsetX
    val rightAlignedX = anchorBounds.right - contentOffsetX - popupContentSize.width
    val centerX = windowSize.width - popupContentSize.width
    // Left-to-right layouts try aligning with the anchor's left edge first, then its right edge;
    // right-to-left reverses that order. If no candidate fits, the right-aligned position is used.
    val x = if (layoutDirection == LayoutDirection.Ltr) {
      sequenceOf(
        leftAlignedX,
        rightAlignedX,
        if (anchorBounds.left < 0) 0 else centerX
      )
    } else {
      sequenceOf(
        rightAlignedX,
        leftAlignedX,
        if (anchorBounds.right <= windowSize.width) 0 else centerX
      )
    }
      .firstOrNull { proposedX ->
        proposedX >= 0 && proposedX + popupContentSize.width <= windowSize.width
      }
      ?: rightAlignedX

    // Vertical position
    val bottomY = maxOf(anchorBounds.bottom + contentOffsetY, edgeOffset)
    val topY = anchorBounds.top - contentOffsetY - popupContentSize.height
    val centerY = anchorBounds.top - popupContentSize.height / 2
    val availableHeight = windowSize.height - popupContentSize.height - edgeOffset
    // Example: window height 1000, edge 48, popup 400, offset 0, anchor 650..700. bottomY 700 ends
    // at 1100, past 952, so it is rejected. topY 250 fits and is chosen.
    val y = sequenceOf(
      bottomY,
      topY,
      centerY,
      availableHeight
    )
      .firstOrNull { proposedY ->
        proposedY >= edgeOffset &&
          proposedY + popupContentSize.height <= windowSize.height - edgeOffset
      }
      ?: topY

    onPositionCalculated(
      anchorBounds,
      IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height)
    )

    return IntOffset(x = x, y = y)
  }
}
