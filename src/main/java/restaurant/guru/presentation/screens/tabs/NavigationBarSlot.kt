/*
 * Draws the bottom navigation area inside an AnimatedVisibilityScope: a thin grey divider, then a
 * shadowed white NavigationBar with one item per tab of the screen. The bar writes its placed
 * pixel height into the shared MutableIntState, so the value is only current after layout has
 * placed the bar.
 */
package restaurant.guru.presentation.screens.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import cafe.adriel.voyager.navigator.tab.Tab
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite

internal class NavigationBarSlot(
  private val screen: TabsScreen,
  private val navigationHeight: MutableIntState,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    HorizontalDivider(
      thickness = MaterialTheme.dimens.dp1,
      color = lightsGrey
    )

    // The white fill comes from this modifier, which is why the bar's containerColor is
    // transparent.
    val navBackgroundModifier = Modifier
      .shadow(MaterialTheme.dimens.dp20)
      .background(lightsWhite)

    NavigationBar(
      // Remember the measured bar height so the content can be padded by it
      modifier = navBackgroundModifier.onPlaced { layoutCoordinates ->
        navigationHeight.intValue = layoutCoordinates.size.height
      },
      containerColor = Color.Transparent,
    ) {
      // Every item gets full alpha and only the chat tab gets a red badge; each tab is cast to Tab
      // for the item.
      screen.tabs.forEach { tab ->
        screen.TabNavigationItem(
          scope = this,
          tab = tab as Tab,
          alpha = 1F,
          isRedBadge = tab is BottomTabs.ChatTab,
        )
      }
    }
  }
}
