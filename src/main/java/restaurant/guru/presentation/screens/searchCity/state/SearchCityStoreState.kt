/*
 * Holds the immutable city search screen state: a load status, a place list, the current text
 * field value and a helper message.
 */
package restaurant.guru.presentation.screens.searchCity.state

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Place
import restaurant.guru.presentation.models.Resource

data class SearchCityStoreState(
   val content        : Resource<Unit>,
   val places         : ImmutableList<Place>,
   val search         : TextFieldValue,
   val isHelperVisible: Boolean,
   val helperText     : String) {

   companion object {
      /**
       * Starting state: content is already Loaded with no places, the search text is empty and the
       * helper is hidden with empty text.
       */
      val INITIAL = SearchCityStoreState(
         content         = Resource.Loaded(Unit),
         places          = persistentListOf(),
         search          = TextFieldValue(),
         isHelperVisible = false,
         helperText      = "",
      )
   }
}
