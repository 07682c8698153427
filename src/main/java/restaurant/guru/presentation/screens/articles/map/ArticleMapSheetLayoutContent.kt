/*
 * Fills the article map's bottom sheet with whichever action sheet the screen state names: the
 * help sheet or the map-type settings sheet. Each is padded above the navigation bar and closes
 * through the store, and any other state draws nothing.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.map.composable.MapHelpBottomSheetContent
import restaurant.guru.presentation.screens.map.composable.MapSettingsBottomSheetContent

@Composable
internal fun ColumnScope.ArticleMapSheetLayoutContent(
    screen: ArticleMapScreen,
) {
    when (screen.state.actionsBottomSheet) {
        ActionsMapBottomSheetState.MapHelpBottomSheetState -> {
            MapHelpBottomSheetContent(
                modifier = Modifier.navigationBarsPadding(),
                onClose = remember(screen) { { screen.store.onHideActionBottomSheet() } },
            )
        }

        ActionsMapBottomSheetState.MapSettingsBottomSheetState -> {
            // selected is collected from mapTypeState as Compose state, so the sheet redraws
            // whenever that flow emits. The callbacks are remembered per screen, so they keep the
            // same instance across recompositions.
            MapSettingsBottomSheetContent(
                modifier = Modifier.navigationBarsPadding(),
                selected = screen.state.mapTypeState.collectAsState(),
                onSelect = remember(screen) {
                    { type: AbstractMapView.MapType -> screen.store.onMapTypeSelected(type) }
                },
                onClose = remember(screen) { { screen.store.onHideActionBottomSheet() } },
            )
        }

        else -> Unit
    }
}
