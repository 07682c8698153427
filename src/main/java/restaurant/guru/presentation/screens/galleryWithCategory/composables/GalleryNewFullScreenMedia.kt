/*
 * Shows one item of a media list full screen, choosing a photo or a video view by the item's
 * isPhoto flag and laying two text rows over it. The top row gives the item's position and date,
 * and the bottom row gives its agency and a flag icon that passes the item's id to
 * onComplainClick. The composable keeps no state: the caller owns the index and must recompose
 * with a new one to change items.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import restaurant.guru.R
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantPhoto
import restaurant.guru.presentation.screens.restaurant.composable.RestaurantVideo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * The index must lie in 0 until data.second.size, otherwise the list lookup throws.
 */
@Composable
fun GalleryNewFullScreenMedia(
    index: Int,
    data: Pair<String, List<MediaWidgetInfo>>,
    onComplainClick: (mediaId: String) -> Unit
) {

    // The media view, the overlay texts and the complaint id are all read from this single item.
    val currentFile = data.second[index]

    Box(modifier = Modifier
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // ContentScale.Fit scales the whole photo to fit inside the screen, leaving empty bands on
        // the sides instead of cropping it.
        if (currentFile.isPhoto) {
            RestaurantPhoto(
                modifier = Modifier.fillMaxSize(),
                photo = currentFile,
                contentScale = ContentScale.Fit
            )
        } else {
            RestaurantVideo(modifier = Modifier.fillMaxSize(), video = currentFile)
        }

        // This row is declared after the media, so the Box draws it on top.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The counter is one-based, so index 2 in a list of 5 reads "3/5".
            Text(
                text = "${index + 1}/${data.second.size}",
                color = Color.White,
                style = typography.robotoNormal15sp
            )
            Text(
                text = currentFile.date,
                color = Color.White,
                style = typography.robotoNormal15sp
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = currentFile.agency,
                color = Color.White,
                style = typography.robotoNormal15sp
            )
            // Color.Unspecified keeps the drawable's own colors. A null contentDescription leaves
            // the icon unlabeled for screen readers.
            Icon(
                painter = painterResource(R.drawable.ic_flag), contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.noRippleClickable { onComplainClick(currentFile.id) }
            )
        }
    }
}
