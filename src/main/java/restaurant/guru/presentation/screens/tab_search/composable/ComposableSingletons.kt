package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography

/**
 * Each member is a var, so any of these item lambdas can be reassigned and every caller will then
 * render the new content.
 */
internal object ComposableSingletons {

    /**
     * Needs a LazyItemScope receiver, so it can be used only as lazy list item content.
     */
    internal object SearchRestaurantsWidgetsKt {
        /**
         * Lambdas 1 to 6 are identical: each adds an 8dp vertical gap as one list item.
         */
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        internal var lambda_5: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        internal var lambda_6: @Composable LazyItemScope.() -> Unit = {
            SpacerHeight(height = MaterialTheme.getDimens().dp8)
        }

        /**
         * Two stacked rows: a full-width "suggest restaurants" header on a color208 background,
         * then the centered empty-search message. The message uses the normal weight, unlike the
         * bold one in SearchPlacesWidgets.
         */
        internal var lambda_7: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.suggest_restaurants),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = color208)
                    .padding(MaterialTheme.getDimens().dp16),
                color = darkGrey,
                style = getTypography().bodyMnormalRoboto
            )
            Text(
                text = stringResource(id = R.string.suggest_search_empty),
                modifier = Modifier.fillMaxWidth().padding(MaterialTheme.getDimens().dp16),
                color = color204,
                textAlign = TextAlign.Center,
                style = getTypography().bodyMnormalRoboto
            )
        }
    }

    internal object SearchPlacesWidgets {
        /**
         * Only the centered empty-search message, in bold, with no header row above it.
         */
        internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.suggest_search_empty),
                modifier = Modifier.fillMaxWidth().padding(MaterialTheme.getDimens().dp16),
                color = color204,
                textAlign = TextAlign.Center,
                style = getTypography().bodyMboldRoboto
            )
        }
    }
}
