/*
 * Defines lazy-list item content that only renders BottomImeSpacer, for use in the Best tab's
 * search screen.
 */
package restaurant.guru.presentation.screens.tab_best.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import restaurant.guru.ui.spacer.BottomImeSpacer

internal val bestSearchScreenSpacerItem: @Composable LazyItemScope.() -> Unit = {
   BottomImeSpacer()
}
