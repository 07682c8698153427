/*
 * Lays out children left to right in rows that wrap at the maximum width, with a fixed 6dp gap
 * between rows. Children whose layout id equals ReviewAdditionalVerticalDivider are dividers: one
 * is drawn only when it and the item after it fit on the current row, and otherwise it only starts
 * a new row. measureMaxHeight runs the same wrapping walk without placing anything, to find the
 * layout height. The placement block then repeats that walk, so the two walks must change together
 * or the height will not match what is placed.
 */
package restaurant.guru.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * A divider is recognised by comparing layoutId.toString() with ReviewAdditionalVerticalDivider,
 * so divider children need that id set through Modifier.layoutId.
 */
@Composable
fun FlowRowWithAdditionalDivider(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = rememberAdditionalMeasurePolicy()
    )
}

@Composable
private fun rememberAdditionalMeasurePolicy(): MeasurePolicy {
    // remember has no keys, so one policy instance is kept for the life of this composition.
    return remember {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Every child gets the parent's maximum constraints with no minimum, so one item
                // may be as wide as the whole row.
                val placeables = measurables.map { measurable ->
                    measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                }

                // This gap is added between rows, and measureMaxHeight also adds it once after the
                // last row.
                val dividerHeight = 6.dp.roundToPx()
                var maxHeight = measureMaxHeight(constraints.maxWidth, dividerHeight, placeables)
                // A fixed height wins over the computed height; otherwise the computed height is
                // clamped, for example 120 with min 0 and max 100 becomes 100.
                if (constraints.hasBoundedHeight && constraints.hasFixedHeight) {
                    maxHeight = constraints.maxHeight
                } else {
                    maxHeight = maxHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
                }

                var nextX = 0
                var nextY = 0
                var currentRowHeight = 0

                return layout(constraints.maxWidth, maxHeight) {
                    // The first child's height is used to centre every divider vertically; with no
                    // children, nothing is placed.
                    val rowHeight = placeables.firstOrNull()?.height ?: return@layout

                    placeables.forEachIndexed { index, placeable ->
                        val isAdditionalDivider =
                            placeable.parentData is LayoutIdParentData &&
                                    ReviewAdditionalVerticalDivider.contentEquals(
                                        (placeable.parentData as LayoutIdParentData).layoutId.toString()
                                    )
                        // A trailing divider has no following item, so it is never placed; this
                        // skip also keeps placeables[index + 1] in range.
                        if (isAdditionalDivider && index == placeables.lastIndex) return@forEachIndexed
                        val width = placeable.width
                        val placeableHeight = placeable.height

                        when {
                            isAdditionalDivider -> {
                                // A divider is only placed when the following item fits on the same row;
                                // otherwise it is skipped and a new row starts.
                                val nextSize = placeables[index + 1].width
                                // Example: maxWidth 300, nextX 200, divider 2 and next item 120
                                // give 322 > 300, so the divider is dropped and a new row starts.
                                // nextX is reset only while it is still below maxWidth.
                                if (width + nextX + nextSize > constraints.maxWidth) {
                                    if (nextX < constraints.maxWidth) {
                                        nextX = 0
                                    }
                                    nextY += currentRowHeight + dividerHeight
                                    currentRowHeight = 0
                                } else {
                                    // Centring example: a first child of height 40 and a divider
                                    // of height 20 give a y offset of 10 within the row.
                                    placeable.placeRelative(
                                        nextX, nextY + (rowHeight - placeable.height) / 2
                                    )
                                    nextX += placeable.width
                                }
                            }

                            else -> {
                                // The row step uses the tallest item height of the previous row.
                                if (width + nextX > constraints.maxWidth) {
                                    nextX = 0
                                    nextY += currentRowHeight + dividerHeight
                                    currentRowHeight = 0
                                }
                                // Only regular items raise the row height; dividers never add to
                                // it.
                                currentRowHeight = maxOf(currentRowHeight, placeableHeight)

                                placeable.placeRelative(nextX, nextY)
                                nextX += width
                            }
                        }
                    }
                }
            }
        }
    }
}

// Estimates the total height needed to place all items in wrapped rows.
private fun measureMaxHeight(
    maxWidth: Int,
    dividerHeight: Int,
    placeables: List<Placeable>
): Int {
    // With no children the height is 0, without the trailing gap that any non-empty list gets.
    if (placeables.isEmpty()) return 0
    var nextX = 0
    var nextY = 0
    var currentRowHeight = 0

    placeables.forEachIndexed { index, placeable ->
        val isAdditionalDivider =
            placeable.parentData is LayoutIdParentData &&
                    ReviewAdditionalVerticalDivider.contentEquals(
                        (placeable.parentData as LayoutIdParentData).layoutId.toString()
                    )
        if (isAdditionalDivider && index == placeables.lastIndex) return@forEachIndexed
        val width = placeable.width
        val placeableHeight = placeable.height
        when {
            isAdditionalDivider -> {
                // The end-of-list divider is skipped above, so index + 1 always exists here.
                val nextSize = placeables[index + 1].width
                if (width + nextX + nextSize > maxWidth) {
                    if (nextX < maxWidth) {
                        nextX = 0
                    }
                    nextY += currentRowHeight + dividerHeight
                    currentRowHeight = 0
                } else {
                    nextX += placeable.width
                }
            }

            else -> {
                if (width + nextX > maxWidth) {
                    nextX = 0
                    nextY += currentRowHeight + dividerHeight
                    currentRowHeight = 0
                }
                currentRowHeight = maxOf(currentRowHeight, placeableHeight)
                nextX += placeable.width
            }
        }
    }

    // Example: rows of heights 40 and 30 with a 6px gap give nextY 46, so the result is 46 + 30 +
    // 6 = 82.
    return nextY + currentRowHeight + dividerHeight
}

const val ReviewAdditionalContent = "ReviewAdditionalContent"

/**
 * Layout id string that both walks compare against to treat a child as a divider.
 */
const val ReviewAdditionalVerticalDivider = "ReviewAdditionalVerticalDivider"
