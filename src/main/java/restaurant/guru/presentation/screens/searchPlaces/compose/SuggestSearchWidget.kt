/*
 * Renders a two-field search panel: a meal or restaurant query field above a place field, both
 * fully controlled by the caller, which supplies the text values, focus requesters and callbacks.
 * Each field keeps a local focus flag, updated from the field's focus callback and forwarded to
 * the caller. That flag drives the icon tint, and for the place field it also picks the leading
 * icon. The selector decides which single field gets a clickable search button as its trailing
 * icon, and the button calls the matching apply callback. Text edits are only forwarded, so typing
 * shows up only when the caller passes the updated value back in.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99

@Composable
fun SuggestSearchWidget(
    searchRestaurants: TextFieldValue,
    searchPlaces: TextFieldValue,
    selector: SuggestSearchSelector,
    suggestPlaceSelector: SuggestPlace,
    mealFocusRequester: FocusRequester,
    placeFocusRequester: FocusRequester,
    onRestaurantsFocus: (Boolean) -> Unit,
    onPlaceFocus: (Boolean) -> Unit,
    onSearchRestaurantsChange: (TextFieldValue) -> Unit,
    onSearchPlacesChange: (TextFieldValue) -> Unit,
    onApplyRestaurantFilter: () -> Unit,
    onApplyPlaceFilter: () -> Unit,
) {
    // Focus flags survive recomposition and start false, so both icons begin in the unfocused look
    // until a field reports focus.
    var isMealFocused by remember { mutableStateOf(false) }
    var isPlaceFocused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Meal field: the focus callback sets the local flag first and then notifies the caller.
        // The leading icon is grey_99 while focused or empty, and darkGrey only when it holds text
        // and is unfocused. For example, typing "pizza" and then leaving the field darkens the
        // icon.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(mealFocusRequester)
                .height(MaterialTheme.dimens.dp40)
                .background(color208, shape = RoundedCornerShape(MaterialTheme.dimens.dp10)),
            value = searchRestaurants,
            onValueChange = { onSearchRestaurantsChange(it) },
            focused = {
                isMealFocused = it
                onRestaurantsFocus(it)
            },
            placeholder = { Text(stringResource(R.string.suggest_meal_placeholder)) },
            leadingIcon = TextFieldInnerIcon.VectorIcon(
                vector = search,
                tint = if (isMealFocused || searchRestaurants.text.isEmpty()) grey_99 else darkGrey,
                modifier = Modifier.size(MaterialTheme.dimens.dp16)
            ),
            trailingIcon = when (selector) {
                // Only the Restaurants selector shows the apply button here; every other selector
                // value gets no trailing icon.
                SuggestSearchSelector.Restaurants -> {
                    TextFieldInnerIcon.PainterImage(
                        painter = painterResource(R.drawable.ic_search_bg),
                        clickable = { onApplyRestaurantFilter() }
                    )
                }

                else -> {
                    TextFieldInnerIcon.None
                }
            }
        )

        // Vertical gap between the two fields, using the same dimension as their corner radius.
        SpacerHeight(MaterialTheme.dimens.dp10)

        // Place field follows the meal field's pattern, but with a fixed 40.dp height and a 16.dp
        // icon. While focused it shows ic_location; otherwise it shows the icon of the given
        // SuggestPlace, so the chosen place type stays visible once focus leaves.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(placeFocusRequester)
                .height(40.dp)
                .background(color208, shape = RoundedCornerShape(MaterialTheme.dimens.dp10)),
            value = searchPlaces,
            onValueChange = { onSearchPlacesChange(it) },
            focused = {
                isPlaceFocused = it
                onPlaceFocus(it)
            },
            placeholder = { Text(stringResource(R.string.suggest_place_placeholder)) },
            leadingIcon = TextFieldInnerIcon.PainterIcon(
                painter = painterResource(if (isPlaceFocused) R.drawable.ic_location else suggestPlaceSelector.icon),
                tint = if (isPlaceFocused || searchPlaces.text.isEmpty()) grey_99 else darkGrey,
                size = 16.dp
            ),
            trailingIcon = when (selector) {
                // Only the Place selector gives this field the apply button. Since the selector
                // cannot be both Restaurants and Place, at most one of the two fields shows a
                // button at a time.
                SuggestSearchSelector.Place -> {
                    TextFieldInnerIcon.PainterImage(
                        painter = painterResource(R.drawable.ic_search_bg),
                        clickable = { onApplyPlaceFilter() }
                    )

                }

                else -> {
                    TextFieldInnerIcon.None
                }
            },
        )
    }
}
