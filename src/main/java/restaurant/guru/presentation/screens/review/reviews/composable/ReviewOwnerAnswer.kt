/*
 * Renders an owner's reply to a review as one row: a fixed remote avatar, then a column with a
 * localized heading, the answer's posted date and the answer text. Only the date and text come
 * from the ReviewAnswer passed in.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.review.reviews.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.domain.entity.ReviewAnswer
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

/**
 * The same remote image is shown for every answer; nothing in the ReviewAnswer changes it.
 */
private const val OWNER_IMAGE_URL =
    "https://ui-avatars.com/api/?&name=O&color=fff&bold=true&background=8C0233"

@Composable
fun ReviewOwnerAnswer(
    data: ReviewAnswer,
) {

    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // This 56dp gap comes on top of the row's 16dp horizontal padding, so the reply starts
        // further right than the row edge.
        SpacerWidth(width = MaterialTheme.dimens.dp56)

        // The image is cropped to fill a 40dp square and then clipped to 4dp rounded corners; the
        // clip comes after size, so the rounding applies to that square.
        RemoteImage(
            url = OWNER_IMAGE_URL,
            modifier = Modifier
                .size(MaterialTheme.dimens.dp40)
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp4)),
            contentScale = ContentScale.Crop
        )

        SpacerWidth(width = MaterialTheme.dimens.dp10)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.review_owner_response),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp2)
            // postedDate is shown exactly as stored, with no date formatting done here.
            Text(
                text = data.postedDate,
                color = grey_99,
                style = typography.bodyMnormalRoboto
            )
            // The 16dp gap is wider than the 2dp gap above, which sets the heading and date apart
            // from the answer body.
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            Text(
                text = data.answer,
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )
        }
    }
}
