/*
 * Draws a single-row gallery toolbar with a back icon, a title, a flexible gap and an add-photo
 * icon, and tints it from the fullscreen state. Both colour values are computed once per
 * composition from GalleryFullscreenState and shared by the icons and the text, while the two
 * click lambdas are passed straight to noRippleClickable. The preview renders both states stacked
 * for comparison.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * The Show variant sits inside a darkGrey Box so its white icons and title stay visible; the Hide
 * variant follows 20dp below on the default background.
 */
@Preview
@Composable
private fun GalleryNewToolbarPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.background(darkGrey)
        ) {
            GalleryNewToolbar(title = "Boston", galleryFullscreenState = GalleryFullscreenState.Show, {}, {})
        }
        SpacerHeight(20.dp)
        GalleryNewToolbar(title = "Boston", galleryFullscreenState = GalleryFullscreenState.Hide, {}, {})
    }
}

@Composable
fun GalleryNewToolbar(
    title: String,
    galleryFullscreenState: GalleryFullscreenState,
    onBackClick: () -> Unit,
    onAddPhotoClick: () -> Unit
) {

    // Show gives white; every other state, such as Hide, gives color203, and both icons use this
    // same tint.
    val iconTint = if(galleryFullscreenState == GalleryFullscreenState.Show) {
        Color.White
    } else {
        color203
    }

    // The title follows the same check but falls back to darkGrey instead of color203, so text and
    // icons differ outside Show.
    val textColor = if(galleryFullscreenState == GalleryFullscreenState.Show) {
        Color.White
    } else {
        darkGrey
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_red),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(
                body = onBackClick
            ),
            tint = iconTint
        )

        SpacerWidth(10.dp)
        Text(
            text = title,
            color = textColor,
            style = typography.titleAkrobatH1
        )
        // A weight of 1f makes this spacer take all width left in the Row, pushing the add-photo
        // icon to the end while the title stays 10dp after the back icon.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // A tap on this icon runs onAddPhotoClick, just as the first icon runs onBackClick.
        Icon(
            painter = painterResource(id = R.drawable.ic_add_photo_alternate),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(
                body = onAddPhotoClick
            ),
            tint = iconTint
        )
    }
}
