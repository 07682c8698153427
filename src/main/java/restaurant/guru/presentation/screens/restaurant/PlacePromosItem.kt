/*
 * Lazy-list item that draws the promotions section: a spaced, padded heading followed by a pager
 * of the place's promos. Tapping a promo's details first records a promo bottom-sheet state in the
 * screen's store, then opens the modal sheet in the coroutine scope the caller passes in. Wishlist
 * taps go straight to the store together with their toast argument. The pager state, scope and
 * sheet state are all supplied by the caller, so this item only uses them and does not create
 * them.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

internal class PlacePromosItem(
    private val pagerPromoState: PagerState,
    private val place: PlaceFullWidgetInfo,
    private val screen: PlaceScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        SpacerHeight(MaterialTheme.dimens.dp30)
        Text(
            text = stringResource(R.string.restaurant_promo),
            modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
            color = restaurant.guru.ui.theme.darkGrey,
            style = typography.titleAkrobatH3
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        // Each callback is remembered against the objects it captures, so ReviewPromos keeps the
        // same lambda across recompositions until screen, scope or sheet state change; the
        // wishlist callback depends only on screen.
        ReviewPromos(
            state = pagerPromoState,
            promos = place.promos,
            onDetailsClick = remember(screen, scope, sheetState) {
                { promo -> showPromoBottomSheet(screen, scope, sheetState, promo) }
            },
            onWishlistClick = remember(screen) {
                { wishlist, toast -> screen.store.onPromotionWishlistClick(wishlist, toast) }
            }
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun showPromoBottomSheet(
        screen: PlaceScreen,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        it: PlacePromoWidgetInfo
    ) {
        // The store gets the selected promo before the sheet starts to open.
        screen.store.showBottomSheet(PlaceBottomSheetState.PromoBottomSheetDialog(it))
        // show() suspends while it animates, so it runs in a launched coroutine rather than in the
        // click handler itself.
        scope.launch {
            sheetState.show()
        }
    }
}
