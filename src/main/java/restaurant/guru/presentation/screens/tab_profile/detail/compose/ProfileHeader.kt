/*
 * Draws the top of a profile screen from one ProfileHeaderInfo: an avatar beside the name and
 * sign-in date, then optional city, link and about rows. Each optional row is shown only when its
 * text is not blank, so empty or whitespace-only fields take no space at all. The only user action
 * is a tap on the link row, which passes the link text to the given ProfileHeaderIntent. The
 * composable emits several sibling nodes without a wrapping container, so it relies on the
 * caller's layout (such as a Column) to stack them.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.tab_profile.detail.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileHeaderInfo
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.brilliant
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

import unnamed.link
import unnamed.locationNew

@Composable
internal fun ProfileHeader(intent: ProfileHeaderIntent, info: ProfileHeaderInfo) {
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.dimens.dp16,
                top = MaterialTheme.dimens.dp20,
                end = MaterialTheme.dimens.dp16,
                bottom = MaterialTheme.dimens.dp10
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isBlank also treats a whitespace-only URL as missing, so no image load is attempted for
        // it.
        if (info.photoUrl.isBlank()) {
            // No photo: show the first letter of the name instead
            Box(
                modifier = Modifier
                    .background(brilliant, CircleShape)
                    .size(MaterialTheme.dimens.dp90),
                contentAlignment = Alignment.Center
            ) {
                // firstOrNull guards an empty name: "" gives an empty colored circle instead of
                // throwing; "Anna" shows "A".
                Text(
                    text = (info.name.firstOrNull() ?: "").toString(),
                    color = lightsWhite,
                    style = typography.titleAkrobatH1.copy(fontSize = 45.sp)
                )
            }
        } else {
            // Clipping after sizing crops the image to a 90-unit circle, matching the size of the
            // letter fallback so the layout does not shift between the two cases.
            restaurant.guru.ui.image.RemoteImage(info.photoUrl,
                Modifier
                    .size(MaterialTheme.dimens.dp90)
                    .clip(CircleShape),
                ContentScale.Crop
            )
        }

        SpacerWidth(MaterialTheme.dimens.dp20)

        // Placed after the avatar and spacer in the Row, fillMaxWidth takes only the width that is
        // left over, so long names wrap within it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Names may wrap to two lines, while the date below is cut to one.
            Text(
                text = info.name,
                color = darkGrey,
                style = typography.titleAkrobatH2,
                maxLines = 2
            )
            SpacerHeight(MaterialTheme.dimens.dp4)
            Text(
                text = info.signInDate,
                color = greyLight,
                style = typography.bodyMnormalRoboto,
                maxLines = 1
            )
        }
    }

    // The city row, like the link and about blocks below, is laid out outside the first Row, so it
    // runs under the avatar at the same 16-unit side padding.
    if (info.city.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp4)
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description marks the icon as decorative; the text beside it carries the
            // meaning.
            Icon(imageVector = locationNew, contentDescription = null, tint = darkGrey)
            SpacerWidth(MaterialTheme.dimens.dp8)
            Text(
                text = info.city,
                color = darkGrey,
                style = typography.bodyLnormalRoboto
            )
        }
    }
    if (info.link.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp16)
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth()
                .clickable(onClick = { intent.onLinkClick(info.link) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = link, contentDescription = null, tint = darkGrey)
            SpacerWidth(MaterialTheme.dimens.dp8)
            Text(
                text = info.link,
                color = darkGrey,
                style = typography.bodyLnormalRoboto,
                textDecoration = TextDecoration.Underline
            )
        }
    }
    if (info.about.isNotBlank()) {
        SpacerHeight(MaterialTheme.dimens.dp16)
        // Positional arguments set top-start, top-end and bottom-end; bottom-start keeps its
        // default of zero, so that corner stays square.
        val shape = RoundedCornerShape(
            MaterialTheme.dimens.dp10,
            MaterialTheme.dimens.dp10,
            MaterialTheme.dimens.dp10
        )
        // Modifier order matters: the outer padding acts as a margin, shadow and background then
        // draw in that shape, and the inner padding spaces the text inside the bubble.
        Text(
            text = info.about,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .shadow(elevation = MaterialTheme.dimens.dp4, shape = shape)
                .background(color207, shape = shape)
                .padding(
                    horizontal = MaterialTheme.dimens.dp10,
                    vertical = MaterialTheme.dimens.dp14
                ),
            color = darkGrey,
            style = typography.bodySnormalItalic
        )
    }
}
