/*
 * Shows one article content image as a full-width, fixed-height, cropped picture with rounded
 * corners, after a vertical gap and inset by the same horizontal padding the other article widgets
 * use.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
fun ArticlesContentImageWidget(info: ArticleInfo.ContentItemImageInfo) {
    SpacerHeight(MaterialTheme.dimens.dp16)
    // Padding comes before clip, so the rounded corners are cut on the inset area rather than the
    // outer margin; height fixes the box at dp220, and Crop fills it without distortion.
    GuruImageGlideLoader(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp12))
            .height(MaterialTheme.dimens.dp220)
            .fillMaxWidth(),
        model = info.imageUrl,
        scale = ContentScale.Crop
    )
}
