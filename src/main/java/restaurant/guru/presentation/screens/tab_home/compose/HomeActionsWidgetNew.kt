/*
 * Adds the features and dishes sections to a lazy list. Each section is a single item holding a
 * titled chip group, with spacing above and below it. Both sections pass the tapped action's id
 * straight through to the caller's callback.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.R
import restaurant.guru.domain.entity.HomeAction
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

fun LazyListScope.features(
    state: State<ImmutableList<HomeAction>>,
    onClick: (id: Int) -> Unit,
) {
    // An empty list adds no item at all, so neither the title nor the surrounding spacers appear.
    if (state.value.isNotEmpty()) {
        item(key = "features") {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            HomeActionsWidget(
                title = stringResource(R.string.home_restaurants_features),
                actions = state.value,
                onMealFilterClick = onClick,
            )
            SpacerHeight(height = MaterialTheme.dimens.dp20)
        }
    }
}

fun LazyListScope.meals(
    state: State<ImmutableList<HomeAction>>,
    onClick: (id: Int) -> Unit,
) {
    if (state.value.isNotEmpty()) {
        // Lazy list keys must be unique, so this section uses a key distinct from the features
        // section's key.
        item(key = "dishes") {
            SpacerHeight(height = MaterialTheme.dimens.dp10)
            HomeActionsWidget(
                title = stringResource(R.string.home_restaurants_dishes),
                actions = state.value,
                onMealFilterClick = onClick,
            )
            SpacerHeight(height = MaterialTheme.dimens.dp20)
        }
    }
}
