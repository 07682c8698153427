/*
 * Lays out the city search screen as a composable lambda run inside a Box: a header row with a
 * back icon and title, then a scrolling list holding a search field, optional helper text and one
 * row per place. All displayed values are read from SearchCityScreen.state, and every user action
 * (back, typing, choosing a city) is passed to SearchCityScreen.store. The layout keeps no state
 * of its own, so what it shows changes only when state does.
 */
package restaurant.guru.presentation.screens.searchCity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.R
import restaurant.guru.domain.entity.Place
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

internal object ComposableSingletonsSearchCityScreenKt {
  /**
   * Although it runs with a BoxScope receiver, the body uses no Box-specific modifiers; its single
   * Column fills the whole available area on a light background.
   */
  val content: @Composable BoxScope.() -> Unit = @Composable Box@ {
    Column(
      modifier = Modifier.fillMaxSize().background(color = lightsWhite),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The header sits outside the LazyColumn, so it stays fixed while the field and city list
      // below it scroll.
      Row(
        modifier = Modifier.fillMaxWidth().background(color =
            color208).padding(all = MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Tapping the back icon only calls store.onBackClick; the effect of that call is left to
        // the store.
        Icon(
          modifier = Modifier.clickable(onClick = { SearchCityScreen.store.onBackClick() }),
          painter = painterResource(R.drawable.ic_back_red),
          contentDescription = null,
          tint = color203,
        )
        SpacerWidth(width = MaterialTheme.dimens.dp16)
        Text(
          text = stringResource(R.string.profile_edit_location),
          style = typography.titleAkrobatH5.medium,
          color = darkGrey,
        )
      }
      LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The search field and helper text are one list item, so they scroll away with the results
        // instead of staying pinned under the header.
        item(key = "search") {
          SpacerHeight(height = MaterialTheme.dimens.dp16)
          // The field shows state.search and sends each edit to store.onSearchChange, so typed
          // text appears only after the store updates state.
          AppTextField(modifier = Modifier.fillMaxWidth().padding(horizontal = 
              MaterialTheme.dimens.dp16).height(height =
              MaterialTheme.dimens.dp40), value =
              SearchCityScreen.state.search, onValueChange = { SearchCityScreen.store.onSearchChange(it) },
              placeholder = { Text(stringResource(R.string.search)) }, leadingIcon =
              TextFieldInnerIcon.VectorIcon(
            vector = search,
            tint = color203,
            modifier = Modifier.size(size = MaterialTheme.dimens.dp16),
          ))
          // Helper text is composed only while isHelperVisible is true, right-aligned under the
          // field after a small gap.
          if (SearchCityScreen.state.isHelperVisible) {
            SpacerHeight(height = MaterialTheme.dimens.dp4)
            Text(
              text = SearchCityScreen.state.helperText,
              modifier = Modifier.padding(horizontal =
                  MaterialTheme.dimens.dp16).fillMaxWidth(),
              style = typography.bodySnormalAkrobat,
              textAlign = TextAlign.End,
            )
          }
        }
        // Keys come from each place's toString, so two places with the same string form, or one
        // equal to "search", would give duplicate keys, which LazyColumn does not allow.
        items(items = SearchCityScreen.state.places, key = { it.toString() }) { place: Place ->
          SpacerHeight(height = MaterialTheme.dimens.dp20)
          CityItem(place = place, onClick = { SearchCityScreen.store.onSelectCity(place) })
        }
      }
    }
  }
}
