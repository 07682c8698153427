/*
 * Renders the body of one review: the sub-ratings, then HTML comment text that folds to five
 * lines, then a scrolling row of photo thumbnails. The caller measures the text into the given
 * Paragraph and owns the expanded flag. This code only reads the Paragraph's line count and
 * reports taps on the toggle through onMoreClick, so the caller must flip expanded itself. The
 * toggle appears only when the measured text runs past five lines, and the photo row appears only
 * when there are photos.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.common.review

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import restaurant.guru.R
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.toAnnotatedString

@Composable
fun CommentContentPreview(
    modifier: Modifier = Modifier,
    content: String,
    paragraph: Paragraph,
    expanded: Boolean,
    photos: List<String>,
    ratings: List<Pair<String, String>> = listOf(),
    onMoreClick: () -> Unit = {},
    onCommentPhotoClick: (String) -> Unit = {},
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ratings list is passed through unchanged, even when it is empty.
        CommentSubRating(
            additions = ratings
        )

        // A blank comment skips the whole text section, including its toggle, even if the
        // Paragraph reports more than five lines.
        if (content.isNotBlank()) {
            // The 12dp gap is added only when ratings are shown above the text, so the text sits
            // flush at the top when there are none.
            if (ratings.isNotEmpty()) {
                SpacerHeight(MaterialTheme.dimens.dp12)
            }
            // BottomCenter alignment places the optional fade strip over the bottom edge of the
            // text rather than below it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The HTML is parsed in compact mode and converted to an annotated string on each
                // recomposition. For example, a lineCount of 8 while collapsed caps the text at 5
                // lines; once expanded, the cap becomes Int.MAX_VALUE.
                Text(
                    text = HtmlCompat.fromHtml(
                        content,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toAnnotatedString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto,
                    textAlign = TextAlign.Start,
                    maxLines = if (paragraph.lineCount > 5 && !expanded) 5 else Int.MAX_VALUE
                )
                // This condition must stay identical to the maxLines condition above, so the fade
                // appears exactly when the text is cut off.
                if (paragraph.lineCount > 5 && !expanded) {
                    // An 18dp strip blends from transparent into white, fading out the last
                    // visible line.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MaterialTheme.dimens.dp18)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White
                                    )
                                )
                            )
                    )
                }
            }

            // This checks lineCount alone, without expanded, so the toggle stays visible after
            // expanding and can collapse the text again. At exactly 5 lines there is no toggle.
            if (paragraph.lineCount > 5) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.dimens.dp16)
                        .noRippleClickable {
                            // Only reports the tap; nothing changes here until the caller passes a
                            // new expanded value.
                            onMoreClick.invoke()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The divider is drawn first, so the bordered box stacked after it covers its
                    // middle. The lightsWhite background makes the line look broken around the
                    // icon.
                    HorizontalDivider(color = grey_D5)
                    Box(
                        modifier = Modifier
                            .background(lightsWhite)
                            .border(MaterialTheme.dimens.dp1, grey_D5, RoundedCornerShape(MaterialTheme.dimens.dp2)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // One drawable serves both states: it is rotated 180 degrees when expanded
                        // and left upright when collapsed.
                        Icon(
                            painter = painterResource(R.drawable.ic_show),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = MaterialTheme.dimens.dp12, vertical = MaterialTheme.dimens.dp3)
                                .rotate(if (expanded) 180F else 0F),
                            tint = grey_54
                        )
                    }
                }
            }
        }

        // The 8dp gap is always added before the photos, even when no ratings or text are shown
        // above them.
        if (photos.isNotEmpty()) {
            SpacerHeight(MaterialTheme.dimens.dp8)

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each photo URL is used as its item key, and lazy lists require keys to be
                // unique, so the list must not repeat a URL. Every thumbnail is cropped into a
                // rounded 110dp square, and a tap passes that thumbnail's URL to
                // onCommentPhotoClick.
                items(
                    count = photos.size,
                    key = { itemIndex ->
                        photos[itemIndex]
                    },
                    contentType = { null }
                ) { itemIndex ->
                    photos[itemIndex].let { url ->
                        RemoteImage(
                            url = url,
                            modifier = Modifier
                                .size(MaterialTheme.dimens.dp110)
                                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                                .clickable { onCommentPhotoClick.invoke(url) },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
