/*
 * Renders the add-review form on an article detail screen: a header with a sign-in link, name and
 * email fields, a multiline comment box with a character counter, a photo picker, a scrollable
 * strip of picked photos, and a send button. Every value shown is read from the
 * ArticleInfo.AddReviewInfo holders passed in (isAuth, name, email, comment, photos). Every user
 * action is forwarded to a matching ArticlesAddReviewWidgetIntent callback instead of changing
 * state here, so the form changes only when the caller updates those holders. The file-level
 * opt-in covers Glide's experimental Compose API.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.review.add_review.compose.ErrorMessage
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * The outer Column, the photo LazyRow, the spacer and the send button are emitted as siblings, so
 * the caller's layout decides how they stack. The Column's horizontal padding therefore does not
 * reach the photo strip, which pads its own content, or the button, which uses a fixed 16.dp.
 */
@Composable
fun ArticlesAddReviewWidget(
    info: ArticleInfo.AddReviewInfo,
    intent: ArticlesAddReviewWidgetIntent
) {
    // All three text fields share one set of border colors. The error color equals the unfocused
    // color, so a field in error shows no distinct border, and the error is visible only through
    // the ErrorMessage placed under that field.
    val textBoxColor = TextFieldBorderColors(
        unfocusedColor = color208,
        errorColor = color208,
        focusedColor = color206
    )
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = 0.dp)
            .fillMaxWidth()
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.add_review),
                color = darkGrey,
                style = typography.titleAkrobatH3,
            )
            // The weighted spacer takes all leftover width, which pushes the sign-in icon and link
            // to the end of the row.
            Spacer(Modifier.weight(1f))
            // isAuth.value is checked both here and below for the name and email fields. The
            // sign-in link and those fields therefore appear and disappear together.
            if (!info.isAuth.value) {
                Icon(
                    painter = painterResource(R.drawable.ic_enter),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(MaterialTheme.dimens.dp6))

                Text(
                    stringResource(id = R.string.sig_in),
                    modifier = Modifier.noRippleClickable { intent.onArticlesAddReviewSignInClick() },
                    color = color203,
                    style = typography.bodyLmediumRoboto
                )
            }
        }
        // Signed-in users see only the comment, photo and send parts of the form. Name and email
        // are asked only when isAuth is false.
        if (!info.isAuth.value) {
            SpacerHeight(height = MaterialTheme.dimens.dp24)
            SecondaryAppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp50),
                state = info.name,
                onValueChange = intent::onArticlesAddReviewNameChange,
                label = stringResource(id = R.string.review_name),
                colors = textBoxColor
            )
            // ErrorMessage gets the same holder the field edits, which ties each message to its
            // own field's state.
            ErrorMessage(info.name)
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            SecondaryAppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp50),
                state = info.email,
                onValueChange = intent::onArticlesAddReviewEmailChange,
                label = stringResource(id = R.string.review_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                colors = textBoxColor
            )
            ErrorMessage(info.email)
        }
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        SecondaryAppTextField(
            modifier = Modifier
                .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
                .fillMaxWidth(),
            state = info.comment,
            // Input longer than 2000 characters is ignored
            onValueChange = { tfv ->
                if (tfv.text.length <= 2000) {
                    // A rejected value is never forwarded, so the field keeps its previous text.
                    // For example, pasting 50 characters into a 1980-character comment would make
                    // 2030 characters, so the whole paste is dropped rather than cut to 20.
                    intent.onArticlesAddReviewMessageChange(tfv)
                }
            },
            singleLine = false,
            placeholder = {
                Text(text = stringResource(id = R.string.review_comment))
            },
            textStyle = typography.bodyLnormalRoboto,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            supportingText = {
                Text(
                    text = "${info.comment.text.length} / 2000",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 0.dp, 0.dp, MaterialTheme.dimens.dp10),
                    color = if (info.comment.text.length < 40) {
                        // The counter uses color206 below 40 characters and color204 from 40 up,
                        // so "39 / 2000" and "40 / 2000" differ in color. This threshold is visual
                        // only: the change handler checks just the 2000 limit.
                        color206
                    } else {
                        color204
                    },
                    textAlign = TextAlign.End,
                    style = typography.bodySnormalRoboto,
                )
            },
            maxLines = 5,
            minLines = 5,
            colors = textBoxColor
        )

        ErrorMessage(info.comment)
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The picker row is hidden once the list holds five or more photos. At 4 photos it is
        // shown; at 5 it disappears, and it comes back when a photo is removed.
        if (info.photos.value.size < 5) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable {
                        // The clip is applied before clickable, so the press ripple stays inside
                        // the rounded corners of the background.
                        intent.onArticlesAddReviewPickPhotoClick()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_add_photo),
                    contentDescription = null,
                    modifier = Modifier.padding(MaterialTheme.dimens.dp16),
                    tint = color204
                )
                Text(
                    text = stringResource(id = R.string.review_add_photo),
                    color = color204,
                    style = typography.bodyLnormalRoboto
                )
            }
        }
    }
    // The strip is shown only when at least one photo is picked. It sits outside the padded
    // Column, so it scrolls edge to edge while contentPadding keeps the first and last items 16dp
    // from the sides.
    if (info.photos.value.isNotEmpty()) {
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        LazyRow(
            contentPadding = PaddingValues(MaterialTheme.dimens.dp16, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
            modifier = Modifier.fillMaxWidth()
        ) {
            // No key is given, so items are tracked by position. Removing a photo shifts every
            // later item one slot to the left.
            items(info.photos.value) { uri ->
                Box(
                    Modifier
                        .size(MaterialTheme.dimens.dp110)
                        .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10)),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The image is drawn first and cropped to fill the 110dp box. The remove icon
                    // declared after it therefore sits on top, in the box's top-end corner set by
                    // contentAlignment.
                    GuruImageGlideLoader(
                        model = uri,
                        scale = ContentScale.Crop,
                        placeholder = null,
                        modifier = Modifier
                            .size(MaterialTheme.dimens.dp110)
                            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    )
                    // The size comes before the padding, so the 40dp touch area keeps a smaller
                    // visible icon inset by 6dp.
                    Image(
                        painter = painterResource(R.drawable.ic_cross_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MaterialTheme.dimens.dp40)
                            .padding(MaterialTheme.dimens.dp6)
                            .clip(CircleShape)
                            .clickable {
                                // The callback gets the item's uri rather than its index, so the
                                // caller picks the photo to drop by value.
                                intent.onArticlesAddReviewDelPhotoClick(uri)
                            }
                    )
                }
            }
        }
    }
    SpacerHeight(height = MaterialTheme.dimens.dp24)
    // The send button is always shown and always enabled, whatever error states the fields hold.
    // It only forwards the click, so any check before sending is left to
    // onArticlesAddReviewSendReviewClick.
    SecondaryButtonNormal(
        Modifier
            .fillMaxWidth()
            .padding(16.dp, 0.dp),
        text = stringResource(R.string.restaurant_comment_leave_feedback),
        onClick = { intent.onArticlesAddReviewSendReviewClick() }
    )
}
