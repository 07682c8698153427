/*
 * Renders a tappable dish card in an article, where the dish name and description form one
 * annotated text that wraps around a small thumbnail anchored at the top-start, followed by an
 * optional underlined sub-text line. Taps on the card and on the sub-text both report the dish's
 * mealId through the supplied ArticlesDishIntent. No state is kept, so the text is rebuilt from
 * info on each composition.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import eu.wewox.textflow.TextFlow
import eu.wewox.textflow.TextFlowObstacleAlignment

import restaurant.guru.R
import com.bumptech.glide.integration.compose.placeholder
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.stormGray
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
fun ArticlesDishWidget(
    info: ArticleInfo.DishInfo,
    intent: ArticlesDishIntent
) {
    // Only the name span gets its own style, and the description inherits the stormGray colour and
    // body style passed to TextFlow below. The trailing newline puts the description on its own
    // line, so a name "Soup" and description "Hot" yield "Soup\nHot".
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = darkGrey,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(info.name + "\n")
        }
        append(info.description)
    }
    SpacerHeight(MaterialTheme.dimens.dp30)
    // The click modifier sits after the outer horizontal padding but before background and inner
    // padding, so the tappable area matches the tinted rounded card and excludes the side margins.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .noRippleClickable {
                intent.onArticlesDishClick(info.mealId)
            }
            .background(
                color = color208,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            )
            .padding(MaterialTheme.dimens.dp10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextFlow(
            text = annotatedText,
            color = stormGray,
            style = typography.bodyLnormalRoboto.copy(lineHeight = 20.sp),
            obstacleAlignment = TextFlowObstacleAlignment.TopStart
        ) {
            // The end padding sits outside the clip, which keeps a gap between the rounded
            // thumbnail and the flowing text. The same corner placeholder is shown while loading
            // and when loading fails.
            GuruImageGlideLoader(
                modifier = Modifier
                    .padding(end = MaterialTheme.dimens.dp16)
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .size(MaterialTheme.dimens.dp80),
                scale = ContentScale.Crop,
                model = info.imageUrl,
                placeholder = placeholder(R.drawable.ic_placeholder_corner),
                errorPlaceholder = placeholder(R.drawable.ic_placeholder_corner)
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
        // The sub-text line is skipped for empty or whitespace-only text, and when it is shown it
        // repeats the card's click handler with the same mealId.
        if (info.subText.isNotBlank()) {
            Text(
                modifier = Modifier.noRippleClickable {
                    intent.onArticlesDishClick(info.mealId)
                 },
                text = info.subText,
                color = color204,
                textDecoration = TextDecoration.Underline,
                style = typography.bodyLnormalRoboto
            )
        }
    }
}
