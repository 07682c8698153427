/*
 * Renders one article preview card: a cropped cover image with a bookmark icon laid over it, the
 * title, and a row with the view count and posting date. Taps go to the given intent, keyed by the
 * preview's typeWithId. A tap anywhere on the card opens it, and a tap on the icon handles the
 * favorite. The icon depends on both the article type and the wishlist flag. Spacers emitted
 * before and after the card's column stay outside its clickable area.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.all.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.domain.entity.article.ArticleType
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import unnamed.Article
import unnamed.ArticleFavorite
import unnamed.ReceiptBookMark
import unnamed.ReceiptBookMarkFavorite

@Composable
fun ArticlePreviewWidget(
    info: ArticlePreview,
    intent: ArticlePreviewWidgetIntent
) {
    // Bookmark icon depending on article type and wishlist state
    val imageRes = if (info.type == ArticleType.Article) {
        if (info.isInWishList) ArticleFavorite
        else Article
    } else {
        // Every type other than ArticleType.Article gets the receipt bookmark pair.
        if (info.isInWishList) ReceiptBookMarkFavorite
        else ReceiptBookMark
    }

    // The composable emits a spacer, the column and another spacer as siblings, so how they stack
    // depends on the caller's parent layout.
    SpacerHeight(height = MaterialTheme.dimens.dp20)
    Column(
        modifier = Modifier
            .noRippleClickable {
                // The click covers the whole column, including the title and the meta row, but not
                // the surrounding spacers.
                intent.onArticlePreviewClick(info.typeWithId)
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box layers the icon over the image; the image takes the TopStart default and the
        // icon aligns itself to TopEnd.
        Box(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Height is fixed at 160dp and the width fills the row, so Crop trims any image whose
            // aspect ratio differs; the clip rounds the corners by 10dp.
            GuruImageGlideLoader(
                modifier = Modifier
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp160),
                model = info.imageUrl,
                scale = ContentScale.Crop
            )
            // The bookmark sits on the image's top end; its own click keeps the tap from opening
            // the article.
            Icon(
                imageVector = imageRes,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(MaterialTheme.dimens.dp6)
                    .noRippleClickable { intent.onArticlePreviewFavoriteClick(info.typeWithId) },
                tint = Color.Unspecified
            )
        }
        SpacerHeight(height = MaterialTheme.dimens.dp10)
        // No line limit is set, so a long title wraps and makes the card taller.
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            text = info.postTitle,
            color = darkGrey,
            style = typography.bodyLmediumRoboto,
        )
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Empty or whitespace-only views hide the icon, the count and the dot separator
            // together; for example, views "" leaves only the posted date in the row.
            if (!info.views.isBlank()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_views),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(MaterialTheme.dimens.dp10))
                Text(
                    text = info.views,
                    color = grey_65,
                    style = typography.bodyMnormalRoboto,
                )
                // A 3dp filled circle with 10dp on each side separates the view count from the
                // date.
                Box(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.dp10)
                        .size(MaterialTheme.dimens.dp3)
                        .background(grey_65, CircleShape)
                )
            }
            // The date is shown whether or not views are present.
            Text(
                text = info.postedDate,
                color = grey_65,
                style = typography.bodyMnormalRoboto,
            )
        }
    }
    // Gives a 10dp gap after the card, outside its clickable area.
    SpacerHeight(height = MaterialTheme.dimens.dp10)
}
