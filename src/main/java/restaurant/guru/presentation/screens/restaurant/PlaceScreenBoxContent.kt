/*
 * Renders the body of a place screen for one place. It orders the place's agencies (Michelin, then
 * San Pellegrino, then Frommers, then other agencies by review count) and passes them to the
 * scrollable place content. That content is drawn above a bottom action panel. Phone, website,
 * route and booking taps become action objects bound to the screen's store. A delete-review
 * confirmation dialog appears while the screen state flags it.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceActionPanel
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.shadow.ContainerWithShadow
import restaurant.guru.ui.theme.lightsWhite

/**
 * Holds the modifier, screen, coroutine scope and sheet state that are reused on every invocation;
 * the place itself is passed in each call.
 */
internal class PlaceScreenBoxContent(
    private val actionPanelModifier: Modifier,
    private val screen: PlaceScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(boxScope: BoxScope, place: PlaceFullWidgetInfo) {

        val listState = rememberLazyListState()

        // The count lambda is remembered per place, so a different place yields a lambda that
        // reads that place's promo list.
        val pageCount = remember(place) { { place.promos.size } }
        val pagerState = rememberPagerState(pageCount = pageCount)

        //Sorted list of agencies
        val agencyIterator = place.agencies.values.sortedWith(

            compareBy<Agency> { it !is Agency.Michelin }
                .thenBy { it !is Agency.SanPellegrino }
                .thenBy { it !is Agency.Frommers }
                .thenByDescending {
                    // Only Other agencies carry a review count in this ordering; every other kind
                    // scores 0. For example, Other agencies with 120 and 40 reviews come out in
                    // that order, after all named agencies.
                    if (it is Agency.Other) {
                        it.rating.reviews
                    } else {
                        0
                    }
                }
        )

        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
                .background(lightsWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Weight 1 lets the list take the height left after the action panel is measured,
            // keeping the panel at the bottom.
            ContainerWithShadow(
                modifier = Modifier
                    .weight(1f), content = { PlaceLazyColumnContent(
                    screen = screen,
                    place = place,
                    pagerPromoState = pagerState,
                    scope = scope,
                    sheetState = sheetState,
                    agencies = agencyIterator,
                    pagerState = listState
                )() }
            )

            // Keyed on the store, so handlers keep the same instances across recompositions until
            // the store changes.
            val onAction1 = remember(screen.store) { PlacePhoneClickAction(screen.store) }
            val onAction2 = remember(screen.store) { PlaceWebsiteClickAction(screen.store) }
            val onAction3 = remember(screen.store) { PlaceRouteClickAction(screen.store) }
            val onAction4 = remember(screen.store) { PlaceListWebsiteClickAction(screen.store) }

            /**Panel*/
            PlaceActionPanel(
                modifier = actionPanelModifier,
                info = place,
                onPhoneClick = onAction1,
                onMenuClick = onAction2,
                onNavigationClick = onAction3,
                onBookClick = onAction4
            )

            //Remove review confirmation
            if (screen.state.isRemoveReviewVisible) {
                val title = stringResource(R.string.profile_remove_review_title)
                val yesText = stringResource(R.string.yes)
                val noText = stringResource(R.string.no)

                // The left "yes" button deletes the review and the right "no" button cancels.
                val onYesClickAction = remember(screen.store) { DeleteReviewClickAction(screen.store) }
                val onNoClickAction = remember(screen.store) { CancelDeleteReviewClickAction(screen.store) }

                IosDialogWithTwoButtons(
                    message = title,
                    leftButtonTitle = yesText,
                    rightButtonTitle = noText,
                    onLeftButtonClick = onYesClickAction,
                    onRightButtonClick = onNoClickAction
                )
            }
        }
    }


}
