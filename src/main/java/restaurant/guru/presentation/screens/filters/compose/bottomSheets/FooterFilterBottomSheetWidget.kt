/*
 * Renders the filter bottom sheet's full-width action button in two variants. The first takes its
 * state and label as Compose State objects, so the button recomposes when either changes. The
 * second builds its label from a restaurant count through a plural resource.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.theme.dimens

@Composable
fun FooterFilterBottomSheetWidgetNew(
    buttonLogicalState: State<ButtonLogicalState>, title: State<String>, onFindClick: () -> Unit
) {
    // Reading buttonLogicalState.value and title.value during composition subscribes this call to
    // both, so a change to either redraws the button.
    SecondaryButtonNormal(
        Modifier
            .padding(MaterialTheme.dimens.dp16)
            .height(MaterialTheme.dimens.dp50)
            .fillMaxWidth(), state = buttonLogicalState.value, text = title.value, onClick = {
        onFindClick()
    })
}

@Composable
fun FooterFilterBottomSheetWidget(
    placeFound: MutableIntState, state: ButtonLogicalState, onFindClick: () -> Unit
) {


    // Reading intValue here makes the label follow later count updates.
    val places = placeFound.intValue
    SecondaryButtonNormal(
        Modifier
            .padding(16.dp)
            .height(50.dp)
            .fillMaxWidth(), state = state, text = LocalContext.current.resources.getQuantityString(
        R.plurals.restaurants_filter_restaurant_button_counts,
        places, places.toString()
    ), onClick = {
        onFindClick()
    })
}
