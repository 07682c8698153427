/*
 * Puts the article map under a persistent bottom sheet that shows ArticleMapBodyContent. The same
 * restaurantBottomSheetState is given to both the scaffold and the body content, so they work from
 * one sheet state. The map ref and loaded flag are passed through to ArticleMapContent, which sets
 * them once the map arrives.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruMap
import restaurant.guru.ui.theme.dimens

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ArticleMapSheetScaffoldContent(
    screen: ArticleMapScreen,
    restaurantBottomSheetState: BottomSheetScaffoldState,
    map: Ref.ObjectRef<GuruMap?>,
    mapLoadedDelegate: MutableState<Boolean>,
) {
    // The peek height depends on whether a place is selected: with state.place set, the sheet
    // peeks at dp200, and with it null the peek is dp0, so only the map shows until a place is
    // chosen.
    BottomSheetScaffold(
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = restaurantBottomSheetState,
        sheetContent = {
            ArticleMapBodyContent(
                screen = screen,
                restaurantBottomSheetState = restaurantBottomSheetState,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        sheetPeekHeight = if (screen.state.place != null)
            MaterialTheme.dimens.dp200 else MaterialTheme.dimens.dp0,
        sheetShape = RoundedCornerShape(
            topStart = MaterialTheme.dimens.dp10,
            topEnd = MaterialTheme.dimens.dp10,
        ),
        sheetElevation = MaterialTheme.dimens.dp16,
        content = {
            ArticleMapContent(screen = screen, map = map, mapLoadedDelegate = mapLoadedDelegate)
        }
    )
}
