/*
 * Provides a lazy-list item for the empty state: a column with a top gap, an icon, a second gap
 * and a centered message. The lambda is created once, when the object is first accessed, and the
 * same instance is handed to any caller.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

object ComposableSingletons {
    // List item shown when there are no places to display.
    internal val emptyPlacesItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHeight(MaterialTheme.dimens.dp100)
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // so the message below carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_empty_places),
                contentDescription = null
            )
            // The dp40 gap separates the icon from the message.
            SpacerHeight(MaterialTheme.dimens.dp40)
            // Horizontal padding plus centered alignment keeps wrapped lines off the screen edges
            // and centered under the icon.
            Text(
                text = stringResource(R.string.no_places_found),
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                textAlign = TextAlign.Center
            )
        }
    }
}
