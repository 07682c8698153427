/*
 * Shows a list of review snippets in a popup as a swipeable pager, with the review date, an
 * optional read-more link, arrow buttons and one dot per snippet. Before the popup opens, every
 * snippet is laid out off-screen at the popup's text width, and the largest line count becomes the
 * line cap for each page. The pager state is the one shared value: the arrows, the dots, the date
 * and the read-more target all read its current page. The arrows change that page through a
 * coroutine scope tied to the popup. The snippets list must not be empty, because the measurement
 * and the date row both index into it.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.ui.text.fromHtml
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.domain.entity.Snippet
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.red
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceSnippet(
    offsetY: Int,
    snippets: List<Snippet>,
    onReadMoreClick: (Snippet) -> Unit,
    onDismissRequest: () -> Unit
) {
    val density = LocalDensity.current
    // Pixel value of dimens.dp64, subtracted from the host view's width to get the text width. The
    // Column below uses dp16 outer and dp16 inner horizontal padding on each side.
    val maxWidth = with(density) { MaterialTheme.dimens.dp64.roundToPx() }
    // Width in pixels of the hosting Android view, not of the popup, read before the popup exists.
    val containerWidth = LocalView.current.width
    val snippetStyle = typography.bodyMnormalRoboto
    val fontFamilyResolver = LocalFontFamilyResolver.current

    // remember has no keys, so the measurement runs once when this call enters composition and is
    // not redone on recomposition. For example, line counts of 3, 5 and 2 give a cap of 5 for
    // every page.
    val maxLines = remember {
        measureMaxLines(
            maxWidth = containerWidth - maxWidth,
            typography = snippetStyle,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            snippets = snippets
        )
    }

    // offsetY is a pixel offset from the popup's anchor. Tapping outside or pressing back calls
    // onDismissRequest.
    Popup(
        offset = IntOffset(0, offsetY),
        onDismissRequest = onDismissRequest
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The page count is a lambda, so the pager reads the list size when it needs it.
        val pagerState = rememberPagerState(pageCount = { snippets.size })

        // derivedStateOf updates the tint only when the result flips between the two colours, not
        // on every page change. The left arrow is dimmed on page 0.
        val leftArrowColor by remember {
            derivedStateOf {
                if (pagerState.currentPage > 0) grey_65 else lightsGrey
            }
        }
        // The right arrow is dimmed on the last index. With a single snippet, both arrows are
        // dimmed.
        val rightArrowColor by remember {
            derivedStateOf {
                if (pagerState.currentPage < snippets.lastIndex) grey_65 else lightsGrey
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth()
                .shadow(MaterialTheme.dimens.dp4, RoundedCornerShape(MaterialTheme.dimens.dp10))
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                .background(Color.White)
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = MaterialTheme.dimens.dp10
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each page turns the snippet's HTML into styled text, using the same style and cap
            // that measureMaxLines used.
            HorizontalPager(state = pagerState) { currentPage ->
                Text(
                    text = AnnotatedString.fromHtml(snippets[currentPage].snippet),
                    color = darkGrey,
                    maxLines = maxLines,
                    style = snippetStyle
                )
            }

            SpacerHeight(MaterialTheme.dimens.dp10)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The date row follows pagerState.currentPage, so it changes once a swipe settles
                // on a new page.
                Text(
                    text = snippets[pagerState.currentPage].reviewDate,
                    color = grey_99,
                    style = typography.bodyMnormalRoboto
                )

                // The read-more link is left out for snippets whose isTa is true.
                if (!snippets[pagerState.currentPage].isTa) {
                    Text(
                        text = stringResource(R.string.read_more),
                        color = red,
                        style = typography.bodyMnormalRoboto,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.noRippleClickable {
                            // currentPage is read at click time, so the callback gets the snippet
                            // that is showing then.
                            onReadMoreClick(snippets[pagerState.currentPage])
                        }
                    )
                }
            }

            SpacerHeight(MaterialTheme.dimens.dp16)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        // This guard keeps the index from going below 0. scrollToPage is a suspend
                        // call that jumps without animation, so it runs in the popup's coroutine
                        // scope.
                        if (pagerState.currentPage > 0) {
                            coroutineScope.launch {
                                pagerState.scrollToPage(pagerState.currentPage - 1)
                            }
                        }
                    },
                    tint = leftArrowColor
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // One dot per snippet, and only the current page's dot is grey_65. A spacer
                    // also follows the last dot, which adds trailing space inside this Row.
                    for (i in snippets.indices) {
                        val color = if (pagerState.currentPage == i) grey_65 else lightsGrey
                        Box(
                            modifier = Modifier
                                .size(MaterialTheme.dimens.dp6)
                                .background(color = color, shape = CircleShape)
                        )
                        SpacerWidth(MaterialTheme.dimens.dp6)
                    }
                }

                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        // This guard stops scrolling past lastIndex, mirroring the left arrow.
                        if (pagerState.currentPage < snippets.lastIndex) {
                            coroutineScope.launch {
                                pagerState.scrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    },
                    tint = rightArrowColor
                )
            }

            SpacerHeight(MaterialTheme.dimens.dp10)
        }
    }
}

// Largest line count any snippet takes when laid out at the given width.
private fun measureMaxLines(
    maxWidth: Int,
    typography: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    snippets: List<Snippet>
) = snippets.map { snippet ->
    val rendered = AnnotatedString.fromHtml(snippet.snippet)
    // Only the span styles from the parsed HTML are applied here. Each Paragraph is measured with
    // no height limit, so lineCount is the full line count. max() throws on an empty list.
    Paragraph(
        text = rendered.text,
        style = typography,
        spanStyles = rendered.spanStyles,
        constraints = Constraints(maxWidth = maxWidth),
        density = density,
        fontFamilyResolver = fontFamilyResolver
    ).lineCount
}.max()
