/*
 * Renders one related-article item for the article detail screen: a cropped cover image with a
 * bookmark toggle over its top end, then the title, then a metadata row of view count and publish
 * date. It only reads from ArticleInfo.RelatedArticle and never changes it. Taps go back through
 * ArticlesRelatedIntent with just the article id, so any wishlist or navigation change happens
 * outside this widget. The file-wide opt-in covers Glide's experimental Compose API.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import unnamed.Article
import unnamed.ArticleFavorite

/**
 * Stacks the image, title and metadata vertically. Each child applies the dp16 horizontal padding
 * itself instead of the Column doing it, so the clickable area still spans the full width.
 */
@Composable
fun ArticlesRelatedWidget(
    info: ArticleInfo.RelatedArticle,
    intent: ArticlesRelatedIntent,
) {
    // The item is one click target with no ripple, and it reports only the article id; the
    // bookmark on the image has its own.
    Column(
        modifier = Modifier
            .noRippleClickable { intent.onArticlesRelatedItemClick(info.id) }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws its children in declaration order, so the Icon declared after the image is
        // drawn over it.
        Box(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The clip comes before sizing so the dp10 rounded corners cut the cropped image.
            // Height is fixed at dp140 while the width fills the padded Box.
            GuruImageGlideLoader(
                modifier = Modifier
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp140),
                model = info.imageUrl,
                scale = ContentScale.Crop,
            )
            // The bookmark sits on the image's top end; its own click keeps the tap from opening
            // the article.
            Icon(
                imageVector = if (info.isWishList.value) ArticleFavorite else Article,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(MaterialTheme.dimens.dp6)
                    .noRippleClickable { intent.onArticlesRelatedWishListClick(info.id) },
                tint = Color.Unspecified,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
        Text(
            text = info.title,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            color = darkGrey,
            style = typography.bodyLmediumRoboto,
        )
        SpacerHeight(MaterialTheme.dimens.dp6)
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The views icon, the count and the trailing dot appear only for a non-blank count.
            // With "120" the row reads icon, 120, dot, date; with "" or "  " only the date shows,
            // so no orphan separator is left.
            if (info.numberOfViews.isNotBlank()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_views),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                SpacerWidth(MaterialTheme.dimens.dp10)
                Text(
                    text = info.numberOfViews,
                    color = grey_65,
                    style = typography.bodyMnormalRoboto,
                )
                // Padding is applied before size, so the dp10 gaps sit outside the dot. The dp3
                // square is what gets clipped to a circle and filled with grey_65.
                Box(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.dp10)
                        .size(MaterialTheme.dimens.dp3)
                        .clip(CircleShape)
                        .background(grey_65),
                )
            }
            // The date is drawn unconditionally, even when blank.
            Text(
                text = info.datePublish,
                color = grey_65,
                style = typography.bodyMnormalRoboto,
            )
        }
    }
    // This gap is emitted after the Column rather than inside it. It separates consecutive items
    // in the caller's layout and lies outside the item's click area.
    SpacerHeight(MaterialTheme.dimens.dp20)
}
