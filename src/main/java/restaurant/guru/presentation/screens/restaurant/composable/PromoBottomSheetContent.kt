/*
 * Shows a place's promotion in a bottom sheet: a cropped remote image with a close icon and an
 * optional price tag on top of it, then the uppercased title, the description and a full-width
 * close button. The icon and the button both call the same onClose, so the caller decides how the
 * sheet is dismissed. The column scrolls vertically so a long description stays reachable, and the
 * scroll position is the only state held here.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun PromoBottomSheetContent(
    promo: PlacePromoWidgetInfo,
    onClose: () -> Unit,
) {
    // The navigation bar padding comes before verticalScroll, so the inset wraps the scrolling
    // area and the last spacer stays above the system bar. RoundedCornerShape with two values
    // rounds only the top corners.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp, 10.dp)),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Box draws its children in order, so the icon and the price card sit on top of the image.
        // The Box takes the 230dp height of the image, so BottomEnd puts the price at the image's
        // lower-right corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            RemoteImage(
                url = promo.image,
                modifier = Modifier
                    .height(230.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp, 10.dp)),
                contentScale = ContentScale.Crop,
            )
            // Padding comes before clickable, so only the icon itself responds to taps, not the
            // 8dp and 10dp margins around it.
            Image(
                painter = painterResource(id = R.drawable.ic_cross_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp, end = 10.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = onClose)
            )
            // isNullOrBlank hides the tag when the price is null, empty or only whitespace. The
            // check also lets price be passed to Text below as a non-null String.
            if (!promo.price.isNullOrBlank()) {
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.BottomEnd),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = color206
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 10.dp
                    )
                ){
                    Text(
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        text = promo.price,
                        color = lightsWhite,
                        style = typography.bodySmediumRoboto
                    )
                }
            }
        }
        SpacerHeight(MaterialTheme.dimens.dp16)
        // uppercase() does not depend on locale, so the title looks the same whatever the device
        // language is.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = promo.title.uppercase(),
            color = darkGrey,
            style = typography.bodyMboldRoboto
        )
        SpacerHeight(MaterialTheme.dimens.dp20)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = promo.description,
            color = grey,
            style = typography.bodySnormalItalic
        )
        SpacerHeight(MaterialTheme.dimens.dp20)
        // The labelled button runs the same onClose as the cross icon, which has no content
        // description.
        PrimaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.close),
            onClick = onClose,
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
    }
}
