/*
 * Renders one tappable row for an article's best-cuisine-or-place entry. The row shows a cropped,
 * rounded thumbnail next to the entry's HTML-formatted name and a pluralized restaurant count.
 * Tapping anywhere in the row triggers no ripple and passes the entry's query to the intent's
 * onCuisineOrPlaceClick.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
fun ArticlesBestCuisineOrPlaceWidget(info: ArticleInfo.BestCuisineOrPlaceInfo, intent: ArticlesBestCuisineOrPlaceIntent) {
	// The gap is emitted before the Row, so it separates this entry from whatever the caller
	// placed above it.
	SpacerHeight(MaterialTheme.dimens.dp24)
	Row(
		modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16)
			.fillMaxWidth()
			.noRippleClickable {
				// Only the query reaches the intent; the name, image and count are for display
				// only.
				intent.onCuisineOrPlaceClick(info.query)
			}
	) {
		// The same corner placeholder is used while loading and on failure, so the thumbnail slot
		// keeps its rounded look either way.
		GuruImageGlideLoader(
			modifier = Modifier.clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
				.size(MaterialTheme.dimens.dp64),
			model = info.imageUrl,
			scale = ContentScale.Crop,
			placeholder = placeholder(R.drawable.ic_placeholder_corner),
			errorPlaceholder = placeholder(R.drawable.ic_placeholder_corner),
		)
		Spacer(modifier = Modifier.width(MaterialTheme.dimens.dp16))
		Column {
			// The name is parsed as HTML, so markup and entities in it render as styled text
			// rather than as literal tags.
			Text(
				text = AnnotatedString.fromHtml(info.name),
				style = typography.bodyLmediumRoboto,
				color = darkGrey,
			)
			SpacerHeight(MaterialTheme.dimens.dp6)
			// placeCount is passed twice: once to choose the quantity form and once as the format
			// argument that fills the number into the string.
			Text(
				text = pluralStringResource(R.plurals.restaurant_counts, info.placeCount, info.placeCount),
				style = typography.robotoNormal15sp,
				color = grey_65
			)
		}
	}
}
