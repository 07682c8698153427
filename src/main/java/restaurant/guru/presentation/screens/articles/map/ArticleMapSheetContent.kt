/*
 * Places the article map screen under a modal bottom sheet, whose contents come from
 * ArticleMapSheetLayoutContent. sheetState decides whether the modal is shown. The map ref and
 * loaded flag are not used here; they go straight to the scaffold layer so the map callback
 * further down can fill them.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruMap

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ArticleMapSheetContent(
    sheetState: ModalBottomSheetState,
    screen: ArticleMapScreen,
    restaurantBottomSheetState: BottomSheetScaffoldState,
    map: Ref.ObjectRef<GuruMap?>,
    mapLoadedDelegate: MutableState<Boolean>,
) {
    // The sheet has rounded top corners (10dp) and square bottom corners, and
    // navigationBarsPadding keeps the whole layout clear of the system navigation bar.
    ModalBottomSheetLayout(
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
        ),
        sheetContent = { ArticleMapSheetLayoutContent(screen = screen) },
        content = {
            ArticleMapSheetScaffoldContent(
                screen = screen,
                restaurantBottomSheetState = restaurantBottomSheetState,
                map = map,
                mapLoadedDelegate = mapLoadedDelegate,
            )
        }
    )
}
