/*
 * Renders a profile's photo section: a header row with a title and, when there are photos, an
 * underlined count link, followed by either an empty-state message or a horizontal strip of photo
 * cards. ProfilePhotos picks the branch from whether the list is empty and passes the same intent
 * and list to the private PhotosContent, which builds one card per photo. Taps reach the caller
 * only through the intent: the link calls onAllPhotosClick and each card passes its photo's url to
 * onPhotoClick. The file-level opt-in covers the experimental Glide Compose placeholder API that
 * the cards use.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.tab_profile.detail.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileMediaPhoto
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * Emits a header row, a spacer and the content as siblings without wrapping them in a container,
 * so the caller's layout decides how they stack.
 */
@Composable
fun ProfilePhotos(
    intent: ProfilePhotosIntent,
    photos: ImmutableList<ProfileMediaPhoto>
) {
    // SpaceBetween pins the title to the start and the optional link to the end of the padded row.
    Row(
        Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.photos),
            color = darkGrey,
            style = typography.titleAkrobatH3
        )
        // The link appears only when there is something to open. Its label comes from photos.size,
        // so three photos pass 3 into the all_with_count format string.
        if (photos.isNotEmpty()) {
            Text(
                modifier = Modifier.clickable {
                    intent.onAllPhotosClick()
                },
                text = stringResource(R.string.all_with_count, photos.size),
                color = color203,
                textDecoration = TextDecoration.Underline,
                style = typography.robotoNormal15sp
            )
        }
    }
    SpacerHeight(height = MaterialTheme.dimens.dp16)
    // Uses the same emptiness test as the link, so the link and the strip always appear together,
    // and the message appears only when both are absent.
    if (photos.isEmpty()) {
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            text = stringResource(R.string.profile_no_photos),
            color = color204,
            style = typography.robotoNormal14sp
        )
    } else {
        PhotosContent(
            intent = intent,
            list = photos
        )
    }
}

@Composable
private fun PhotosContent(
    modifier: Modifier = Modifier,
    intent: ProfilePhotosIntent,
    list: ImmutableList<ProfileMediaPhoto>
) {
    // The horizontal inset is content padding rather than modifier padding. The first and last
    // cards therefore start 16dp in, but scrolled cards can still be drawn up to the row's edges.
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.dimens.dp16
        ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8)
    ) {
        // Items are counted by index and given no keys, so the lazy list identifies each card only
        // by its position.
        items(list.size) { index ->
            val item = list[index]
            // The card is clipped before clickable is applied, which keeps the touch ripple inside
            // the 8dp rounded corners.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp8))
                    .clickable {
                        intent.onPhotoClick(item.url)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed 140dp square with Crop scaling gives every card the same image size
                // whatever the source aspect ratio. The same drawable serves as both the loading
                // and the error placeholder.
                GuruImageGlideLoader(
                    modifier = Modifier
                        .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                        .size(MaterialTheme.dimens.dp140),
                    model = item.url,
                    scale = ContentScale.Crop,
                    placeholder = placeholder(R.drawable.ic_placeholder_corner),
                    errorPlaceholder = placeholder(R.drawable.ic_placeholder_corner)
                )
                SpacerHeight(height = MaterialTheme.dimens.dp6)
                // The title and the date below it are each limited to one line and end with an
                // ellipsis when they overflow.
                Text(
                    text = item.title,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodySmediumRoboto
                )
                SpacerHeight(height = MaterialTheme.dimens.dp6)
                Text(
                    text = item.date,
                    color = greyLight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.robotoNormal15sp
                )
            }
        }
    }
}
