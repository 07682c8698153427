/*
 * Draws the header block of an article detail screen as one padded column. The column holds the
 * title, then a row with the author's round avatar, the author's name and one icon per header
 * button, then a wide cropped cover image. All content is read from the passed HeaderInfo. Icon
 * clicks are handed to the intent, and each icon's tint is read from the button's isSelected value
 * on every composition.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_75
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

/**
 * The horizontal padding sits on the outer column, so every child is inset by the same amount,
 * including the cover image.
 */
@Composable
fun ArticlesHeaderWidget(
    info: ArticleInfo.HeaderInfo,
    intent: ArticlesHeaderIntent
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MaterialTheme.dimens.dp16)
) {
    Text(
        info.title,
        modifier = Modifier.fillMaxWidth(),
        style = typography.titleAkrobatH2
    )
    SpacerHeight(MaterialTheme.dimens.dp12)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is clipped to a circle at a fixed size, and the same drawable is shown both
        // while loading and on error.
        GuruImageGlideLoader(
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(MaterialTheme.dimens.dp30),
            model = info.authorImageUrl,
            scale = ContentScale.Crop,
            errorPlaceholder = placeholder(R.drawable.ic_placeholder_corner),
            placeholder = placeholder(R.drawable.ic_placeholder_corner),
            contentDescription = null
        )
        SpacerWidth(MaterialTheme.dimens.dp14)
        // A weight of 1f gives the name whatever width is left after the avatar and icons. With
        // many buttons, the name shrinks and ends in an ellipsis on one line instead of pushing
        // icons out of the row.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = info.authorName,
            color = grey_75,
            fontStyle = FontStyle.Italic,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.robotoNormal15sp
        )
        // Icons appear in list order, each preceded by a 10dp gap. An empty list leaves only the
        // avatar and name in the row.
        info.buttons.forEach { button ->
            SpacerWidth(MaterialTheme.dimens.dp10)
            // Selected icons use color206. Otherwise Color.Unspecified leaves the painter's own
            // colors. Clipping comes before clickable, so the touch area and ripple follow the
            // circle.
            Icon(
                painter = painterResource(id = button.icon),
                contentDescription = null,
                tint = if (button.isSelected.value) color206 else Color.Unspecified,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .clickable { intent.onArticlesHeaderButtonClick(button) }
            )
        }
    }

    SpacerHeight(height = MaterialTheme.dimens.dp10)
    // Only a minimum height is set, so the image is at least 140dp tall. Clipping after sizing
    // rounds the corners of the final bounds.
    GuruImageGlideLoader(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = MaterialTheme.dimens.dp140)
            .clip(shape = RoundedCornerShape(size = MaterialTheme.dimens.dp10)),
        model = info.imageUrl,
        scale = ContentScale.Crop,
        contentDescription = null
    )
}
