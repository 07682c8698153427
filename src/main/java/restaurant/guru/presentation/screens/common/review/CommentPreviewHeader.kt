/*
 * Renders the header of one review: a round avatar, the author name, a moderation or report icon,
 * the posting date and an optional star rating. The composable keeps a single flag for whether the
 * menu is open. Only a click on the icon sets it to true, and only the dropdown's dismiss callback
 * sets it back to false. When the review is already reported, the icon passes the click to the
 * caller instead and the menu stays closed. A blank image URL is swapped for a generated avatar
 * based on the author's first letter.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.common.review

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import restaurant.guru.R
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.redF2
import restaurant.guru.ui.theme.red_d9
import restaurant.guru.ui.theme.typography

/**
 * The two samples cover both branches: a reported header with a one-star rating, and an unreported
 * one with blank name and image and no rating, which takes the avatar fallback and hides the
 * rating bar.
 */
@Preview("Comment header")
@Composable
private fun CommentPreviewHeaderPreview() = Column(Modifier.fillMaxWidth()) {

    CommentPreviewHeader(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        authorImage = "",
        authorName = "Ivan",
        postedDate = "some years ago",
        isReported = true,
        rating = 1f
    )
    SpacerHeight(MaterialTheme.dimens.dp16)

    CommentPreviewHeader(
        authorImage = "",
        authorName = "",
        postedDate = "some years ago",
        isReported = false,
        rating = null
    )
}

/**
 * Passing a null rating drops both the rating bar and the spacer above it. onClick runs only while
 * isReported is true; otherwise the icon opens the local menu, so the default no-op is harmless
 * for unreported reviews.
 */
@Composable
fun CommentPreviewHeader(
    modifier: Modifier = Modifier,
    authorImage: String,
    authorName: String,
    postedDate: String,
    isReported: Boolean,
    rating: Float? = null,
    onClick: () -> Unit = {},
) {
    // Whether the moderation menu is expanded
    val state = remember { mutableStateOf(false) }
    // Top alignment keeps the avatar level with the name line while the text column grows downward
    // with the date and rating.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // ifBlank treats whitespace-only strings as missing too, so "  " also falls back to the
        // generated avatar. Cropping before the circle clip fills the 40dp circle whatever the
        // source aspect ratio.
        RemoteImage(
            url = authorImage.ifBlank { getAvatarStub(authorName) },
            modifier = Modifier
                .size(MaterialTheme.dimens.dp40)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        SpacerWidth(MaterialTheme.dimens.dp16)

        Column(Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f) the name takes all the width left over, which pins the icon to
                // the right edge even for short names.
                Text(
                    modifier = Modifier.weight(1f),
                    text = authorName,
                    color = darkGrey,
                    style = typography.bodyLmediumRoboto
                )

                // The icon acts as both indicator and button: the report drawable hands the click
                // to the caller, and the moderation drawable opens the menu.
                Image(
                    painter = painterResource(
                        id = if (isReported) R.drawable.ic_comment_report else R.drawable.ic_comment_moderation
                    ),
                    modifier = Modifier.clickable {
                        if (isReported) {
                            onClick()
                        } else {
                            state.value = true
                        }
                    },
                    contentDescription = null
                )
            }

            // The State object is passed rather than its value, so the menu reads the flag itself
            // and recomposes when the icon sets it. Dismissal is the only path that closes it.
            ModeratedDropDown(Modifier.background(lightsWhite).align(Alignment.End), state) {
                state.value = false
            }

            Text(
                text = postedDate,
                color = grey_99,
                style = typography.bodyMnormalRoboto
            )

            // rating is a val parameter, so inside this branch it is smart-cast to a non-null
            // Float for RatingBar.
            if (rating != null) {
                SpacerHeight(MaterialTheme.dimens.dp6)

                RatingBar(
                    rating = rating,
                    spacing = MaterialTheme.dimens.dp5
                )
            }
        }
    }
}

/**
 * Reads the expanded flag only and never writes it. Closing depends entirely on onDismiss, which
 * DropdownMenu calls on an outside tap or a back press.
 */
@Composable
private fun ModeratedDropDown(
    modifier: Modifier,
    state: State<Boolean>,
    onDismiss: () -> Unit
) {
    DropdownMenu(
        expanded = state.value,
        onDismissRequest = onDismiss,
        modifier = modifier,
        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
    ) {
        // Each item gets an equal weight, so Hide and Edit sit side by side and split the width
        // instead of stacking vertically as menu items usually do.
        Row(
            Modifier.padding(horizontal = MaterialTheme.dimens.dp12)
        ) {
            DropdownMenuItem(
                onClick = {},
                modifier = Modifier.weight(1f),
                text = {
                    Text(
                        text = "Hide",
                        color = red_d9,
                        style = typography.titleMmediumRoboto
                    )
                }
            )

            DropdownMenuItem(
                onClick = {},
                modifier = Modifier.weight(1f),
                text = {
                    Text(
                        text = "Edit",
                        color = redF2,
                        style = typography.titleMmediumRoboto
                    )
                }
            )
        }
    }
}

// Generated avatar built from the first letter of the author's name
private fun getAvatarStub(authorName: String): String = "https://ui-avatars.com/api/?rounded=true&name=" + authorName.take(1) + "&color=fff&bold=true&background=random"
