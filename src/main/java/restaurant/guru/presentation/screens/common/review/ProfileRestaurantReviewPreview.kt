/*
 * Renders one review in a profile list: a clickable header with the place image and summary, then
 * a collapsible description, review photos, edit and remove icons, and the answer thread. Nothing
 * after the header appears unless the description is non-blank, but the closing divider always
 * does. Expanding the text and showing answers only report ids to PlaceReviewPreviewIntent. The UI
 * changes only when the caller flips the State values in info (isExpand, isAnswersVisible,
 * answers, like and dislike states), which the composables here read. The top-level function emits
 * several sibling nodes with no wrapping container, so the caller's layout stacks them.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.common.review

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.presentation.screens.common.models.PlaceCommentAnswerInfo
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.icons.Dislike
import restaurant.guru.ui.icons.Like
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.blackPanther
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.hawkesBlue
import restaurant.guru.ui.theme.red
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import restaurant.guru.utils.toStringNumber

import unnamed.ArrowDown
import unnamed.EditReview
import unnamed.RemoveReview

/**
 * Emits the header row, the optional body and the trailing divider as siblings. It must be called
 * inside a vertical container such as a Column, or the pieces overlap. Every tap becomes one
 * intent call carrying objectId, reviewId, commentId or a photo url.
 */
@Composable
fun ProfileRestaurantReviewPreview(
    intent: PlaceReviewPreviewIntent,
    info: PlaceReviewPreviewInfo
) {

    // height(IntrinsicSize.Min) bounds the row to its children's intrinsic height. That gives the
    // sub-info column a fixed height, so its weighted Spacer can push tags and price down to line
    // up with the bottom of the 90dp image. The click opens the place by objectId, not by
    // reviewId.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp16))
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .clickable { intent.onPlaceReviewClick(info.objectId) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder drawable is passed in both placeholder slots; the last argument is
        // null.
        GuruImageGlideLoader(
            Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                .size(MaterialTheme.dimens.dp90),
            info.placeUrl,
            ContentScale.Crop,
            placeholder(R.drawable.ic_placeholder_new),
            placeholder(R.drawable.ic_placeholder_new),
            null
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        PlaceReviewPreviewSubInfo(
            modifier = Modifier,
            info = info
        )
    }
    // The whole body is gated on this check, down to the PlaceAnswers call: description, photos,
    // edit/remove icons and answers. With a blank description only the header and the divider
    // render.
    if (info.reviewDescription.isNotBlank()) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // BoxWithConstraints supplies the width left after the horizontal padding, which is the
        // same width the Text below gets. Measuring at any other width would give a line count
        // that differs from what is displayed.
        BoxWithConstraints(modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)) {
            val density = LocalDensity.current
            // Measure the full description to know whether it exceeds the collapsed line count
            val constraints = Constraints(maxWidth = density.run { maxWidth.toPx() }.toInt())
            // The style must stay the same as the Text's style below. If the two differ,
            // paragraph.lineCount no longer matches the rendered lines, and the toggle shows or
            // hides at the wrong length.
            val paragraph = Paragraph(
                text = info.reviewDescription,
                style = typography.robotoNormal15sp,
                constraints = constraints,
                density = density,
                fontFamilyResolver = LocalFontFamilyResolver.current
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                val lineCount by animateIntAsState(targetValue = if (info.isExpand.value) paragraph.lineCount else 5)
                Text(
                    text = info.reviewDescription,
                    color = darkGrey,
                    style = typography.robotoNormal15sp,
                    maxLines = lineCount
                )
                // The threshold 5 must match the collapsed maxLines above. The expand control
                // appears only when the text would actually be cut off.
                if (paragraph.lineCount > 5 ) {
                    SpacerHeight(height = MaterialTheme.dimens.dp8)
                    Row(
                        modifier = Modifier
                            .noRippleClickable {
                                // Only the reviewId is reported; info.isExpand is not changed
                                // here, so nothing animates until the handler flips it.
                                intent.onChangeExpandClick(info.reviewId)
                            }
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // AnimatedContent animates between the two labels whenever isExpand
                        // changes, instead of swapping the text abruptly.
                        AnimatedContent(
                            targetState = if (info.isExpand.value) stringResource(id = R.string.hide) else
                                stringResource(id = R.string.restaurant_reed_description)
                        ) { text ->
                            Text(
                                text = text,
                                style = typography.bodyMnormalRoboto
                            )
                        }

                        SpacerWidth(width = MaterialTheme.dimens.dp8)
                        // The arrow turns 180 degrees while expanded and back to 0 when collapsed,
                        // animated along with the label change.
                        val angle by animateFloatAsState(
                            targetValue = if (info.isExpand.value) 180f else 0f
                        )
                        Icon(
                            imageVector = ArrowDown,
                            contentDescription = null,
                            modifier = Modifier.rotate(angle),
                            tint = darkGrey
                        )
                    }
                }
            }
        }
        // Review photos render only when the list is non-empty, and only inside the non-blank
        // description branch.
        if (info.photos.isNotEmpty()) {
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
                contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16)
            ) {
                // Items have no key, so each cell is identified by its position in info.photos.
                items(
                    items = info.photos,
                    itemContent = {
                        RemoteImage(
                            url = it,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(MaterialTheme.dimens.dp70)
                                .clip(RoundedCornerShape(MaterialTheme.dimens.dp12))
                                .noRippleClickable {
                                    // The tapped photo is passed on.
                                    intent.onPhotoInReviewClick(it)
                                }
                        )
                    }
                )
            }
        }
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The edit and remove icons sit here, so a review with a blank description shows neither.
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the vector's own colours instead of tinting the icon one
            // flat colour.
            Icon(
                imageVector = EditReview,
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.clickable {
                    intent.onEditReviewClick(info.reviewId)
                }
            )
            SpacerWidth(width = MaterialTheme.dimens.dp24)
            Icon(
                imageVector = RemoveReview,
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.clickable {
                    intent.onRemoveReviewClick(info.reviewId)
                }
            )
        }
        // The "show all" link needs both conditions: answers are hidden and at least one exists.
        // Once the handler sets isAnswersVisible to true, the link disappears and PlaceAnswers
        // renders the list in its place.
        if (info.isAnswersVisible.value.not() && info.countAnswers > 0) {
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .clickable { intent.onShowAnswersClick(info.reviewId) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // countAnswers is passed as the format argument of the string resource.
                Text(
                    text = stringResource(id = R.string.reviews_show_all_comments, info.countAnswers),
                    color = red,
                    style = typography.bodyMnormalRoboto
                )
                SpacerWidth(width = MaterialTheme.dimens.dp10)
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_bottom),
                    contentDescription = null,
                    tint = red,
                )
            }
        }
        // Called unconditionally; PlaceAnswers reads the visibility State itself and renders
        // nothing while it is false.
        PlaceAnswers(
            intent = intent,
            state = info.isAnswersVisible,
            answers = info.answers
        )
    }
    // The divider and its spacing render for every review, whether or not the body was shown.
    SpacerHeight(height = MaterialTheme.dimens.dp20)
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        color = hawkesBlue
    )
    SpacerHeight(height = MaterialTheme.dimens.dp20)
}

/**
 * Receives State objects rather than plain values, so the visibility flag and the list are read
 * here and changes recompose this function. Every answer is composed at once through forEach, not
 * lazily. Each answer is preceded by a 20dp gap.
 */
@Composable
private fun PlaceAnswers(
    intent: PlaceReviewPreviewIntent,
    state: State<Boolean>,
    answers: State<ImmutableList<PlaceCommentAnswerInfo>>
) {
    if (state.value) {
        answers.value.forEach { info ->
            SpacerHeight(height = MaterialTheme.dimens.dp20)
            PlaceReviewAnswer(
                intent = intent,
                info = info
            )
        }
    }
}

/**
 * Text column to the right of the header image: name, optional rating, date, then category tags
 * and price pushed to the bottom.
 */
@Composable
private fun PlaceReviewPreviewSubInfo(
    modifier: Modifier,
    info: PlaceReviewPreviewInfo
) {
    // fillMaxWidth is applied on top of the caller's modifier, so the column takes the width left
    // beside the image and spacer.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = info.placeName,
            color = blackPanther,
            style = typography.bodyLmediumRoboto
        )
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        // Stars and the numeric rating appear only for restaurant objects; other object types skip
        // straight to the date.
        if (info.objectType == ReviewObjectType.Restaurant) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RatingBar(
                    rating = info.placeRating,
                    spacing = MaterialTheme.dimens.dp2
                )
                SpacerWidth(width = MaterialTheme.dimens.dp6)
                Text(
                    text = info.placeRating.toStringNumber(),
                    style = typography.robotoNormal15sp,
                    color = darkGrey
                )
            }
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        Text(
            text = info.postedDate,
            color = grey_99,
            maxLines = 1,
            style = typography.bodyMnormalRoboto
        )
        // The weighted Spacer absorbs leftover height. This works only because the parent row's
        // IntrinsicSize.Min gives the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        // The tag row renders if at least one of services, kitchen or atmosphere is non-blank.
        if (info.services.isNotBlank() ||
            info.kitchen.isNotBlank() ||
            info.atmosphere.isNotBlank()
        ) {
            SpacerHeight(MaterialTheme.dimens.dp6)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A divider follows a segment only when a later segment is non-blank, so dividers
                // appear only between visible items. For services "A", kitchen blank and
                // atmosphere "C", the row reads A | C. For only services "A", it shows A with no
                // divider.
                if (info.services.isNotBlank()) {
                    // maxLines = 1 and softWrap = false keep each tag on a single line instead of
                    // wrapping.
                    Text(
                        text = info.services,
                        color = darkGrey,
                        maxLines = 1,
                        softWrap = false,
                        style = typography.bodySmediumRoboto
                    )
                    if (info.kitchen.isNotBlank() || info.atmosphere.isNotBlank()) {
                        SpacerWidth(width = MaterialTheme.dimens.dp6)
                        VerticalDivider(
                            modifier = Modifier.height(MaterialTheme.dimens.dp10),
                            color = grey_65
                        )
                        SpacerWidth(width = MaterialTheme.dimens.dp6)
                    }
                }
                // Kitchen adds a divider only when atmosphere follows; services was handled above,
                // so the order is fixed as services, kitchen, atmosphere.
                if (info.kitchen.isNotBlank()) {
                    Text(
                        text = info.kitchen,
                        color = darkGrey,
                        maxLines = 1,
                        softWrap = false,
                        style = typography.bodySmediumRoboto
                    )
                    if (info.atmosphere.isNotBlank()) {
                        SpacerWidth(width = MaterialTheme.dimens.dp6)
                        VerticalDivider(
                            modifier = Modifier.height(MaterialTheme.dimens.dp10),
                            color = grey_65
                        )
                        SpacerWidth(width = MaterialTheme.dimens.dp6)
                    }
                }
                if (info.atmosphere.isNotBlank()) {
                    Text(
                        text = info.atmosphere,
                        color = darkGrey,
                        maxLines = 1,
                        softWrap = false,
                        style = typography.bodySmediumRoboto
                    )
                }
            }
        }

        // Price sits on its own line under the tags and is skipped when blank.
        if (info.price.isNotBlank()) {
            SpacerHeight(MaterialTheme.dimens.dp6)
            Text(
                text = info.price,
                color = darkGrey,
                maxLines = 1,
                softWrap = false,
                style = typography.bodySmediumRoboto
            )
        }
    }
}

/**
 * One answer in the thread. The 20dp leading spacer plus the horizontal padding indent it beneath
 * the review. It shows the avatar, name, date, comment, optional photos and, for answers the
 * viewer does not own, the reaction footer.
 */
@Composable
private fun PlaceReviewAnswer(
    intent: PlaceReviewPreviewIntent,
    info: PlaceCommentAnswerInfo
) {
    Row(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.Top
    ) {
        SpacerWidth(width = MaterialTheme.dimens.dp20)
        RemoteImage(
            url = info.photoUrl,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(MaterialTheme.dimens.dp40)
                .clip(CircleShape)
        )
        // weight(1f) gives the text column all width left after the spacer and the 40dp avatar, so
        // long comments wrap instead of pushing past the row.
        Column(
            modifier = Modifier
                .padding(start = MaterialTheme.dimens.dp16)
                .weight(1f)
        ) {
            Text(
                text = info.name,
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            Text(
                text = info.postedDate,
                color = grey_99,
                style = typography.bodyMnormalRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp12)
            Text(
                text = info.comment,
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )
            if (info.photos.isNotEmpty()) {
                SpacerHeight(height = MaterialTheme.dimens.dp8)
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8)
                ) {
                    items(
                        items = info.photos,
                        itemContent = {
                            RemoteImage(
                                url = it,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size(MaterialTheme.dimens.dp70)
                                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp12))
                                    .noRippleClickable {
                                        // Each photo in an answer reports the same commentId, not
                                        // its url as the review photos do. The handler receives no
                                        // argument telling which photo was tapped.
                                        intent.onAnswerReviewPhotoClick(info.commentId)
                                    }
                            )
                        }
                    )
                }
            }
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            // The like, dislike and reply controls are hidden on the viewer's own answers.
            if (!info.isOwner) {
                FooterAnswerReview(
                    intent = intent,
                    info = info
                )
            }
        }
    }
}

/**
 * Reaction bar for an answer. Tint and counts come from isLike, isDislike, likeCount and
 * dislikeCount State values, so they refresh when the handlers update those states. The taps
 * themselves only report commentId and change nothing locally.
 */
@Composable
private fun FooterAnswerReview(
    intent: PlaceReviewPreviewIntent,
    info: PlaceCommentAnswerInfo
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.clickable {
                intent.onAnswerLikeClick(info.commentId)
            },
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Like,
                contentDescription = null,
                tint = if (info.isLike.value) color203 else grey_65
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            // likeCount is read from State, so a changed count recomposes this Text.
            Text(
                text = info.likeCount.value.toString(),
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )
        }
        SpacerWidth(width = MaterialTheme.dimens.dp20)
        Row(
            modifier = Modifier.clickable {
                intent.onAnswerDisLikeClick(info.commentId)
            },
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Dislike,
                contentDescription = null,
                tint = if (info.isDislike.value) color203 else grey_65
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            Text(
                text = info.dislikeCount.value.toString(),
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )
        }
        SpacerWidth(width = MaterialTheme.dimens.dp14)
        // Separates the reaction counters from the reply label, with 14dp on each side.
        VerticalDivider(
            modifier = Modifier.height(MaterialTheme.dimens.dp16)
        )
        SpacerWidth(width = MaterialTheme.dimens.dp14)
        // Tapping the label asks to reply to this answer through onAnswerCommentingClick with its
        // commentId.
        Text(
            text = stringResource(id = R.string.restaurant_comment_answer),
            modifier = Modifier
                .clickable {
                    intent.onAnswerCommentingClick(info.commentId)
                },
            color = grey_99,
            style = typography.bodyMnormalRoboto
        )
    }
}
