/*
 * Draws a search header with two stacked text fields, one for restaurants and one for places, on a
 * white, padded, full-width column. Every displayed value, focus flag and placeholder is read from
 * SearchWidgetInfo, and every user event is sent to SearchIntent through method references. Those
 * callbacks are wrapped in remember keyed on intent, so recomposition reuses the same function
 * objects until a different intent is passed in.
 */
package restaurant.guru.presentation.screens.tab_search.composable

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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.R
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.tab_search.models.SearchWidgetInfo
import restaurant.guru.ui.bottomShadow
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Keeps no UI state of its own, so what the fields show changes only when the caller passes in a
 * new info.
 */
@Composable
fun SearchWidget(
    intent: SearchIntent,
    info: SearchWidgetInfo
) {
    // SideEffect runs after every successful composition, recompositions included, so
    // onCompositionReady is called many times, not once, and must cope with repeated calls.
    SideEffect {
        intent.onCompositionReady()
    }

    // Background is applied before padding, so the white fill also covers the 16dp inset around
    // the fields.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(lightsWhite)
            .bottomShadow()
            .padding(MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The restaurant field turns its border color203 only while isSearchEmpty is true; its
        // focused and unfocused borders are Unspecified. The placeholder depends on
        // isRestaurantFocused. The clear icon is shown only when the text is not blank, so a value
        // of just spaces hides it.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(info.mealFocusRequester)
                .height(MaterialTheme.dimens.dp40)
                .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10)),
            value = info.searchRestaurants,
            isError = info.isSearchEmpty,
            onValueChange = remember(intent) { intent::onSearchRestaurantsChange },
            focused = remember(intent) { intent::onRestaurantsFocus },
            placeholder = {
                if (info.isRestaurantFocused) Text(info.searchRestaurantFocusedPlaceHolder)
                else Text(info.searchRestaurantSelectedPlaceHolder, color = darkGrey)
            },
            leadingIcon = TextFieldInnerIcon.VectorIcon(
                vector = search,
                tint = info.leadingIconRestaurantTint,
                modifier = Modifier.size(MaterialTheme.dimens.dp16)
            ),
            trailingIcon = TextFieldInnerIcon.PainterImage(
                painter = painterResource(R.drawable.ic_clear),
                isVisible = info.searchRestaurants.text.isNotBlank(),
                clickable = remember(intent) { intent::clearRestaurantSearch }
            ),
            borderColors = TextFieldBorderColors(
                focusedColor = Color.Unspecified,
                unfocusedColor = Color.Unspecified,
                errorColor = color203
            )
        )


        // The 4dp spacer and the message are added only in the error state, so the column grows
        // and the place field moves down while the message is shown.
        if (info.isSearchEmpty) {
            SpacerHeight(MaterialTheme.dimens.dp4)
            Text(
                text = info.searchEmptyMessage,
                modifier = Modifier.padding(start = MaterialTheme.dimens.dp4),
                color = color203,
                style = typography.bodyXsRegularRoboto
            )
        }

        // Below this 10dp gap, the place field takes no isError and passes null border colors, so
        // it has no error styling here. Its leading icon is ic_location while focused and
        // otherwise comes from suggestPlaceSelector. Both of its placeholders are cut to one
        // ellipsized line.
        SpacerHeight(
            MaterialTheme.dimens.dp10
        )

        // Every change is forwarded, cursor moves and selections too, as the field's value comes
        // from state.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(info.placeFocusRequester)
                .height(MaterialTheme.dimens.dp40)
                .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10)),
            value = info.searchPlaces,
            onValueChange = remember(intent) { intent::onSearchPlacesChange },
            focused = remember(intent) { intent::onPlaceFocus },
            placeholder = {
                if (info.isPlaceFocused) Text(
                    text = info.searchPlacesFocusedPlaceHolder,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                else Text(
                    text = info.searchPlacesSelectedPlaceHolder, color = darkGrey,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
            },
            leadingIcon = TextFieldInnerIcon.PainterIcon(
                painter = painterResource(
                    if (info.isPlaceFocused) R.drawable.ic_location
                    else info.suggestPlaceSelector.icon
                ),
                tint = info.leadingIconPlaceTint,
                size = MaterialTheme.dimens.dp16
            ),
            trailingIcon = TextFieldInnerIcon.PainterImage(
                painter = painterResource(R.drawable.ic_clear),
                isVisible = info.searchPlaces.text.isNotBlank(),
                clickable = remember(intent) { intent::clearPlacesSearch }
            ),
            borderColors = null
        )
    }
}
