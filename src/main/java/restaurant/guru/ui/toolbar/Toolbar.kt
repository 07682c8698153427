/*
 * Draws a full-width app bar: an optional tappable icon on each side with a one-line title between
 * them. Both overloads build the same row with the same background, padding, spacing and title
 * style. The first takes vector images and always draws them in their own colors. The second takes
 * drawable resource ids and lets the caller tint each icon. Neither icon has a content
 * description.
 */
package restaurant.guru.ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Both icons use Color.Unspecified as tint, so each vector keeps its own colors; this overload has
 * no tint parameters.
 */
@Composable
fun Toolbar(
    title: String,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    onLeftClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208)
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // A null icon removes that slot entirely. A non-null icon is clickable even when its
        // callback is null, and the tap then does nothing.
        if (leftIcon != null)  {
            Icon(imageVector = leftIcon,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onLeftClick?.invoke()
                    },
                tint = Color.Unspecified)
            // The gap is added only with a left icon, so without one the title starts right at the
            // 16dp padding.
            SpacerWidth(width = MaterialTheme.dimens.dp14)
        }

        // With one line, no soft wrap and ellipsis, a long title is cut off with an ellipsis
        // instead of growing the bar or pushing the icons out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.DarkGray,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = typography.bodyXlmediumAkrobat,
        )

        // The weighted title takes the remaining width, pushing the right icon to the end edge.
        if (rightIcon != null)  {
            Icon(imageVector = rightIcon,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onRightClick?.invoke()
                    },
                tint = Color.Unspecified)
        }
    }
}

/**
 * Each icon is loaded with painterResource from its id. The default Unspecified tints keep the
 * drawable's own colors.
 */
@Composable
fun Toolbar(
    title: String,
    leftIcon: Int? = null,
    rightIcon: Int? = null,
    leftTint: Color = Color.Unspecified,
    rightTint: Color = Color.Unspecified,
    onLeftClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208)
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        if (leftIcon != null)  {
            Icon(painter = painterResource(id = leftIcon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onLeftClick?.invoke()
                    },
                tint = leftTint)
            SpacerWidth(width = MaterialTheme.dimens.dp14)
        }

        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.DarkGray,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = typography.bodyXlmediumAkrobat,
        )

        // No spacer precedes the right icon, so the end of the title can sit directly against it.
        if (rightIcon != null)  {
            Icon(painter = painterResource(id = rightIcon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onRightClick?.invoke()
                    },
                tint = rightTint)
        }
    }
}
