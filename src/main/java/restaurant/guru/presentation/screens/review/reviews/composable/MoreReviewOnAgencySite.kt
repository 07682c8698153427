/*
 * For a rating filter that asks for it, shows a rounded chip with the source's icon, stars and
 * rating count, plus a text link whose tap hands the filter's url to the caller. MoreLink turns
 * the tap into onLinkClick(url). A remembered custom MeasurePolicy decides whether the chip and
 * the link share one line. The policy reads its children by index, so the Layout content must emit
 * the chip row first and the link second.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.composable.NumberOfRatings
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.isShouldShowReadMoreReviews
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimGray
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun MoreReviewOnAgencySite(
    areaFilter: CommentsFilter,
    onLinkClick: (String) -> Unit
) {
    if (areaFilter.isShouldShowReadMoreReviews) {
        // When the flag is true the filter must be a CommentsFilter.Rating, or the cast throws
        // ClassCastException. Destructuring is positional: the names bind to Rating's first five
        // component functions in declaration order, so reordering its properties would shift
        // values silently when the types still match.
        val (type, ratingsCount, ratingValue, title, url) = (areaFilter as CommentsFilter.Rating)
        // This gap is emitted into the parent, outside the custom Layout, so the policy's height
        // does not count it.
        Spacer(Modifier.height(MaterialTheme.dimens.dp16))
        // The Layout gets two top-level children: the outer Row holding the chip is measurable 0
        // and MoreLink is measurable 1.
        Layout(
            content = {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .background(
                                color208,
                                RoundedCornerShape(MaterialTheme.dimens.dp10)
                            )
                            .padding(
                                horizontal = MaterialTheme.dimens.dp16,
                                vertical = MaterialTheme.dimens.dp8,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A tint of Color.Unspecified draws the icon in its own colors instead of
                        // the content color.
                        Icon(
                            painter = painterResource(type.altIcon),
                            contentDescription = null,
                            modifier = Modifier.size(MaterialTheme.dimens.dp20),
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.width(MaterialTheme.dimens.dp10))
                        RatingBar(
                            rating = ratingValue,
                            spacing = MaterialTheme.dimens.dp2,
                            filledIcon = R.drawable.ic_star_new_full,
                            emptyIcon = R.drawable.ic_star_new_empty
                        )
                        Spacer(Modifier.width(MaterialTheme.dimens.dp12))
                        NumberOfRatings(
                            number = ratingsCount,
                            false
                        )
                    }
                }
                MoreLink(
                    onLinkClick,
                    url,
                    title
                )
            },
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
            measurePolicy = rememberMoreReviewAgencyMeasurePolicy()
        )
    }
}

@Composable
private fun MoreLink(
    onClick: (String) -> Unit,
    url: String,
    text: String
) {
    // The whole row, text and arrow icon together, is the tap target and passes the url captured
    // at composition.
    Row(
        modifier = Modifier.noRippleClickable { onClick.invoke(url) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = dimGray,
            style = typography.bodySnormalRoboto
        )
        Spacer(Modifier.width(MaterialTheme.dimens.dp8))
        Icon(
            painter = painterResource(R.drawable.ic_square_with_arrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

// Places the rating and the link on one line, or stacks them when they don't fit the width.
@Composable
private fun rememberMoreReviewAgencyMeasurePolicy() : MeasurePolicy = remember {
    // remember without keys keeps one policy object for the composable's lifetime. Dp values are
    // converted inside measure, so a density change still takes effect.
    object : MeasurePolicy{
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Each child gets the full incoming constraints, so either may be as wide as maxWidth.
            // Whether they fit side by side is checked afterwards, not by shrinking them.
            val placables = measurables.map { it.measure(constraints) }
            val spacingVertical = 16.dp.roundToPx()
            val spacingHorizontal = 10.dp.roundToPx()
            // Height is the summed child heights plus 16dp, clamped to the constraints, or
            // maxHeight when the height is fixed. The same value serves both arrangements.
            val height = placables.sumOf { it.height }.let {
                if (constraints.hasBoundedHeight && constraints.hasFixedHeight) constraints.maxHeight
                else (it + spacingVertical)
                    .coerceIn(constraints.minHeight, constraints.maxHeight)
            }
            return layout(constraints.maxWidth, height) {
                var yPosition = 0
                // At density 1 with maxWidth 300, a 180px chip and a 100px link give 290, which
                // fits on one line. A 130px link gives 320, so they stack.
                if(placables[0].width + placables[1].width + spacingHorizontal > constraints.maxWidth){
                    placables.forEach { placeable ->
                        placeable.placeRelative(0, yPosition)
                        // Stacked children are 10dp apart, so a 36px chip puts the link at y 46.
                        yPosition += placeable.height + spacingHorizontal
                    }
                }else{
                    placables.forEachIndexed { index, placeable ->
                        if (index == 0){
                            placeable.placeRelative(0, 0)
                        } else {
                            // The link is right-aligned and centred on the chip's height using
                            // integer halves. A 36px chip and a 20px link give y 18 - 10 = 8; with
                            // maxWidth 300 and a 100px link, x is 200. placeRelative mirrors x in
                            // right-to-left layouts.
                            placeable.placeRelative(
                                constraints.maxWidth - placeable.width,
                                placables[0].height / 2 - placeable.height / 2
                            )
                        }
                    }
                }
            }
        }
    }
}
