/*
 * Draws the add-review form as a stateless Compose screen: an optional star rating, optional name
 * and email fields, a message field, a photo-pick button and a horizontal strip of attached
 * photos. Every value arrives as a parameter and every edit goes out through a callback. The
 * caller owns the state and must pass back the updated TextFieldState, rating and photo list
 * before the screen shows any change. ErrorMessage is shared by the three text fields to show each
 * one's validation text beneath it.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.review.add_review.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.domain.entity.Photo
import restaurant.guru.presentation.screens.review.add_review.models.ReviewActionType
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.rating_bar.RatingBar
import restaurant.guru.ui.rating_bar.RatingInterval
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

/**
 * Emits two sibling layouts, a Column and then an optional LazyRow, so they sit one above the
 * other only when the parent stacks its children vertically. The photo strip lies outside the
 * Column's 16.dp horizontal padding and uses its own 16.dp content padding so its edges line up
 * with the form.
 */
@Composable
fun AddReviewWidget(
    showRating: Boolean,
    name: TextFieldState,
    email: TextFieldState,
    message: TextFieldState,
    value: Int,
    onNewLine: () -> Unit,
    reviewActionType: ReviewActionType,
    onNameChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onMessageChange: (TextFieldValue) -> Unit,
    supportColor: Color,
    photos: List<Photo>,
    rating: Float,
    hideFields: Boolean,
    onDelPhoto: (Photo) -> Unit,
    onPickPhotoClick: () -> Unit,
    onRatingChange: (Float) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerHeight(height = MaterialTheme.dimens.dp20)
        // The stars show the rating passed in, and a tap goes straight to onRatingChange. The bar
        // moves only after the caller supplies the new rating on the next recomposition.
        if (showRating) {
            RatingBar(
                rating = rating,
                emptyColor = Color(0xFFD4D2D2),
                starColor = Color(0xFFB61923),
                spaceBetween = MaterialTheme.dimens.dp10,
                ratingInterval = RatingInterval.Full,
                onRatingChange = onRatingChange
            )
            SpacerHeight(height = MaterialTheme.dimens.dp30)
        }
        // hideFields removes both name and email, along with their error lines and spacers. The
        // message field and the photo controls stay visible.
        if (!hideFields) {
            SecondaryAppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                state = name,
                onValueChange = onNameChange,
                label = stringResource(R.string.review_name),
                colors = TextFieldBorderColors(
                    unfocusedColor = color208,
                    focusedColor = color208,
                    errorColor = color206
                )
            )
            // ErrorMessage adds nothing while name has no error text, so an error-free form keeps
            // the same spacing.
            ErrorMessage(name)
            SpacerHeight(height = MaterialTheme.dimens.dp16)

            SecondaryAppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                state = email,
                onValueChange = onEmailChange,
                label = stringResource(R.string.review_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                colors = TextFieldBorderColors(
                    unfocusedColor = color208,
                    focusedColor = color208,
                    errorColor = color206
                )
            )
            ErrorMessage(email)
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        }
        // The message field is held at exactly five lines because minLines and maxLines are both
        // 5. An edit that would push the text past 2000 characters is dropped whole, not
        // truncated. For example, pasting 50 characters into 1990 gives 2040, so the field keeps
        // its old value. The counter reads message.text, the state the caller passed back, so it
        // shows the length after the caller applies a change. Its colour comes from supportColor.
        // The keyboard's Done action calls onNewLine and does not edit the text here.
        SecondaryAppTextField(
            modifier = Modifier
                .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
                .fillMaxWidth(),
            state = message,
            onValueChange = { tfv ->
                // Message input is capped at 2000 characters
                if (tfv.text.length <= 2000)
                    onMessageChange(tfv)
            },
            singleLine = false,
            placeholder = {
                Text(
                    text = stringResource(id = reviewActionType.placeholderRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = grey_99,
                    textAlign = TextAlign.Start,
                    style = typography.bodyLnormalRoboto
                )
            },
            supportingText = {
                Text(
                    text = "${message.text.length} / 2000",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    color = supportColor,
                    textAlign = TextAlign.End,
                    style = typography.bodySnormalRoboto
                )
            },
            textStyle = typography.bodyLnormalRoboto,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences
            ),
            keyboardActions = KeyboardActions(onDone = { onNewLine() }),
            maxLines = 5,
            minLines = 5,
            colors = TextFieldBorderColors(
                unfocusedColor = color208,
                focusedColor = color208,
                errorColor = color206
            )
        )
        // The message error appears below the counter, in the same red that colours the field's
        // error border.
        ErrorMessage(message)
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // The pick button shows only while fewer than five photos are attached. With four photos
        // it is visible, and adding a fifth hides it. The click only notifies the caller, so
        // nothing here limits how many photos one pick may add.
        if (photos.size < 5) {
            // clip comes before clickable so the press ripple stays inside the rounded corners
            // drawn by the background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color208, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onPickPhotoClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the Text beside it labels the whole
                // clickable row.
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_photo),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    tint = color204
                )
                Text(
                    text = stringResource(R.string.review_add_photo),
                    color = color204,
                    style = typography.bodyLnormalRoboto
                )
            }
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        }
    }
    // The strip and its trailing spacer appear only when at least one photo is attached.
    if (photos.isNotEmpty()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying items by photo id keeps each tile tied to its own photo when another one is
            // deleted. Ids must be unique, because LazyRow rejects duplicate keys.
            items(photos, key = { it.id }) { photo ->
                Box(
                    modifier = Modifier
                        .size(110.dp)
                        .background(color208, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The photo fills the 110.dp square tile, cropped and clipped to the tile's
                    // rounded corners.
                    RemoteImage(
                        url = photo.uri,
                        modifier = Modifier
                            .size(110.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // The Box's TopEnd alignment puts the delete control in the tile's top-right
                    // corner. Padding is applied before clip and clickable, so the tappable circle
                    // is the inner 30.dp of the 40.dp image. The control only reports the photo,
                    // and the caller must remove it from the list.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(5.dp)
                            .clip(CircleShape)
                            .clickable { onDelPhoto(photo) }
                    )
                }
            }
        }
        // The spacer separates the photo strip from whatever the parent places below it.
        SpacerHeight(height = MaterialTheme.dimens.dp16)
    }
}

/**
 * Shows nothing when the error message is empty or whitespace only, so fields without errors add
 * no height. Otherwise it places a 2.dp gap and then the message, full width, in the error colour.
 */
@Composable
fun ErrorMessage(state: TextFieldState) {
    if (state.errorMessage.isNotBlank()) {
        SpacerHeight(height = MaterialTheme.dimens.dp2)
        Text(
            text = state.errorMessage,
            modifier = Modifier.fillMaxWidth(),
            color = color206,
            style = typography.bodySnormalRoboto
        )
    }
}
