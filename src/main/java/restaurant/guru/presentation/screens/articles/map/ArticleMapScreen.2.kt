package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.theme.dimens

/**
 * Stacks the round map buttons in the map's top-right corner: question, layer, then location only
 * when showLocationButton is true. Each click only forwards to its callback.
 */
@Composable
private fun MapActionsButtons(
    scope: BoxScope,
    showLocationButton: Boolean,
    onQuestionClick: () -> Unit,
    onLayerClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // align is only available inside BoxScope, so the caller's scope is entered here. This
    // composable must therefore be called from within a Box.
    with(scope) {
        Column(
            modifier = Modifier.Companion
                .align(Alignment.TopEnd)
                .padding(top = 80.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // At nonzero elevation, shadow also clips to CircleShape, so the clickable ripple that
            // follows stays round.
            Image(
                modifier = Modifier.Companion
                    .shadow(
                        elevation = MaterialTheme.dimens.dp10,
                        shape = CircleShape,
                        spotColor = Color.Black
                    )
                    .clickable(
                        onClick = { onQuestionClick() }
                    ),
                painter = painterResource(R.drawable.ic_map_button_question),
                contentDescription = null
            )
            Spacer(Modifier.height(MaterialTheme.dimens.dp16))
            Image(
                modifier = Modifier.Companion
                    .shadow(
                        elevation = MaterialTheme.dimens.dp10,
                        shape = CircleShape,
                        spotColor = Color.Black
                    )
                    .clickable(
                        onClick = { onLayerClick() }
                    ),
                painter = painterResource(R.drawable.ic_map_button_layer),
                contentDescription = null
            )
            // The spacer is inside the condition, so hiding the location button leaves no 16dp gap
            // below the layer button.
            if (showLocationButton) {
                Spacer(Modifier.height(MaterialTheme.dimens.dp16))
                Image(
                    modifier = Modifier.Companion
                        .shadow(
                            elevation = MaterialTheme.dimens.dp10,
                            shape = CircleShape,
                            spotColor = Color.Black
                        )
                        .clickable(
                            onClick = { onLocationClick() }
                        ),
                    painter = painterResource(R.drawable.ic_map_button_location),
                    contentDescription = null
                )
            }
        }
    }
}
